/*
 * Empty Dagger module that contributes nothing itself and includes DBModule.
 */
package tv.sny.core.di.data;

@dagger.Module(
  includes = DBModule.class
)
public final class HiltWrapper_DBModule {
}
