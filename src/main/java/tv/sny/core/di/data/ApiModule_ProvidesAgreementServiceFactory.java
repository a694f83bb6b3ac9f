/*
 * Supplies the AgreementService that ApiModule builds from a SnyApi. The SnyApi comes from the
 * injected provider and is resolved each time get() runs.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.api.SnyApi;
import tv.sny.data.api.services.agreement.AgreementService;

public final class ApiModule_ProvidesAgreementServiceFactory implements Factory<AgreementService> {
  /**
   * The factory keeps only this provider, so a new factory per create() call carries no shared
   * state.
   */
  private final Provider<SnyApi> apiProvider;

  public ApiModule_ProvidesAgreementServiceFactory(Provider<SnyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AgreementService get() {
    return providesAgreementService(apiProvider.get());
  }

  public static ApiModule_ProvidesAgreementServiceFactory create(Provider<SnyApi> apiProvider) {
    return new ApiModule_ProvidesAgreementServiceFactory(apiProvider);
  }

  /**
   * Any null service from the module raises an exception here, so injected consumers can rely on a
   * non-null AgreementService.
   */
  public static AgreementService providesAgreementService(SnyApi api) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesAgreementService(api));
  }
}
