/*
 * Empty Dagger module that exists only to include ConfigModule's bindings.
 */
package tv.sny.core.di.data;

@dagger.Module(
  includes = ConfigModule.class
)
public final class HiltWrapper_ConfigModule {
}
