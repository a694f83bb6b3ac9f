/*
 * Declares a module whose only content is an include of AppInfoModule, pulling in all of its
 * bindings.
 */
package tv.sny.di;

import dagger.Module;

@Module(
  includes = AppInfoModule.class
)
public final class HiltWrapper_AppInfoModule {
}
