/*
 * Empty Dagger module whose only job is to include DaoModule's bindings.
 */
package tv.sny.core.di.data;

@dagger.Module(
  includes = DaoModule.class
)
public final class HiltWrapper_DaoModule {
}
