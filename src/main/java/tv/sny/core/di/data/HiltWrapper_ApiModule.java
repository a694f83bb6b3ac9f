/*
 * Empty Dagger module whose only job is to include ApiModule's bindings.
 */
package tv.sny.core.di.data;

@dagger.Module(
  includes = ApiModule.class
)
public final class HiltWrapper_ApiModule {
}
