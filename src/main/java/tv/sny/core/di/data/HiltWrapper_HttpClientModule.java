/*
 * Empty Dagger module whose only job is to include HttpClientModule's bindings.
 */
package tv.sny.core.di.data;

@dagger.Module(
  includes = HttpClientModule.class
)
public final class HiltWrapper_HttpClientModule {
}
