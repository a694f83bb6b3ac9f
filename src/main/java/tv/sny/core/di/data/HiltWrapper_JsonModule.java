/*
 * Empty Dagger module that exists only to include JsonModule's bindings.
 */
package tv.sny.core.di.data;

@dagger.Module(
  includes = JsonModule.class
)
public final class HiltWrapper_JsonModule {
}
