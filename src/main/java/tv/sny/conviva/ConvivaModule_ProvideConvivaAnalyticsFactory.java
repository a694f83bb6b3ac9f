package tv.sny.conviva;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a ConvivaAnalyticsManager by calling provideConvivaAnalytics on the ConvivaModule
 * instance stored at creation, passing the Context from its provider. The module is an instance
 * rather than a static singleton, so the caller of create supplies it. Each get re-resolves the
 * Context and rejects a null manager.
 */
public final class ConvivaModule_ProvideConvivaAnalyticsFactory implements Factory<ConvivaAnalyticsManager> {
  private final ConvivaModule module;

  private final Provider<Context> contextProvider;

  public ConvivaModule_ProvideConvivaAnalyticsFactory(ConvivaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConvivaAnalyticsManager get() {
    return provideConvivaAnalytics(module, contextProvider.get());
  }

  public static ConvivaModule_ProvideConvivaAnalyticsFactory create(ConvivaModule module,
      Provider<Context> contextProvider) {
    return new ConvivaModule_ProvideConvivaAnalyticsFactory(module, contextProvider);
  }

  /**
   * Callers that bypass the factory must supply both the module object and an already-resolved
   * Context.
   */
  public static ConvivaAnalyticsManager provideConvivaAnalytics(ConvivaModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConvivaAnalytics(context));
  }
}
