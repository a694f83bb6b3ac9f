/*
 * Supplies a StreamRepository whose only dependency is a StreamService. get() resolves the service
 * provider and passes the result to DataModule's provider method; nothing is cached, so each call
 * runs the module method again.
 */
package tv.sny.data.stream.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.api.services.stream.StreamService;
import tv.sny.domain.stream.repository.StreamRepository;

public final class DataModule_ProvidesStreamRepositoryFactory implements Factory<StreamRepository> {
  private final Provider<StreamService> streamServiceProvider;

  public DataModule_ProvidesStreamRepositoryFactory(Provider<StreamService> streamServiceProvider) {
    this.streamServiceProvider = streamServiceProvider;
  }

  @Override
  public StreamRepository get() {
    return providesStreamRepository(streamServiceProvider.get());
  }

  public static DataModule_ProvidesStreamRepositoryFactory create(
      Provider<StreamService> streamServiceProvider) {
    return new DataModule_ProvidesStreamRepositoryFactory(streamServiceProvider);
  }

  public static StreamRepository providesStreamRepository(StreamService streamService) {
    // If the module returns null, this throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesStreamRepository(streamService));
  }
}
