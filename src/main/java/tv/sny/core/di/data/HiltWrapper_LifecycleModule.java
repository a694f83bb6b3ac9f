/*
 * Empty Dagger module that contributes nothing itself and includes LifecycleModule.
 */
package tv.sny.core.di.data;

@dagger.Module(
  includes = LifecycleModule.class
)
public final class HiltWrapper_LifecycleModule {
}
