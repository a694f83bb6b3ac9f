/*
 * Supplies GetPlaylistUseCase instances to Dagger by passing a DispatcherProvider, a
 * ConfigRepository and a PlaylistRepository to
 * PlaylistDomainModule.INSTANCE.provideGetVideoUseCase. get resolves the three providers each time
 * it is called and forwards the values to the static provide method. That method is also usable
 * directly with ready values, and both routes share its null check.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.config.repository.ConfigRepository;
import tv.sny.domain.playlist.repository.PlaylistRepository;
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase;

public final class PlaylistDomainModule_ProvideGetVideoUseCaseFactory implements Factory<GetPlaylistUseCase> {
  /**
   * Dependencies are stored as providers and resolved only inside get.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public PlaylistDomainModule_ProvideGetVideoUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public GetPlaylistUseCase get() {
    // Every call resolves the providers again and asks the module again, so no instance is reused
    // by this factory.
    return provideGetVideoUseCase(dispatcherProvider.get(), configRepositoryProvider.get(), playlistRepositoryProvider.get());
  }

  public static PlaylistDomainModule_ProvideGetVideoUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider) {
    // create only wraps the providers in a new factory.
    return new PlaylistDomainModule_ProvideGetVideoUseCaseFactory(dispatcherProvider, configRepositoryProvider, playlistRepositoryProvider);
  }

  public static GetPlaylistUseCase provideGetVideoUseCase(DispatcherProvider dispatcherProvider,
      ConfigRepository configRepository, PlaylistRepository playlistRepository) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PlaylistDomainModule.INSTANCE.provideGetVideoUseCase(dispatcherProvider, configRepository, playlistRepository));
  }
}
