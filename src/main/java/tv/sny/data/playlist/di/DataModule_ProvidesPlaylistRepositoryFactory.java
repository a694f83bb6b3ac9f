/*
 * Builds a PlaylistRepository from a coroutine scope, a PlaylistDao and a PlaylistService. Each is
 * resolved from its provider only when get() runs, then passed to DataModule's provider method.
 * Because nothing is cached here, every get() call repeats all three lookups and the module call.
 */
package tv.sny.data.playlist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.sny.data.api.services.playlist.PlaylistService;
import tv.sny.data.db.daos.PlaylistDao;
import tv.sny.domain.playlist.repository.PlaylistRepository;

public final class DataModule_ProvidesPlaylistRepositoryFactory implements Factory<PlaylistRepository> {
  private final Provider<CoroutineScope> storeScopeProvider;

  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PlaylistService> playlistServiceProvider;

  public DataModule_ProvidesPlaylistRepositoryFactory(
      Provider<CoroutineScope> storeScopeProvider, Provider<PlaylistDao> playlistDaoProvider,
      Provider<PlaylistService> playlistServiceProvider) {
    this.storeScopeProvider = storeScopeProvider;
    this.playlistDaoProvider = playlistDaoProvider;
    this.playlistServiceProvider = playlistServiceProvider;
  }

  @Override
  public PlaylistRepository get() {
    // The scope, DAO and service are fetched in that order, which is the module method's parameter
    // order. An exception from any provider ends the call before the repository is built.
    return providesPlaylistRepository(storeScopeProvider.get(), playlistDaoProvider.get(), playlistServiceProvider.get());
  }

  public static DataModule_ProvidesPlaylistRepositoryFactory create(
      Provider<CoroutineScope> storeScopeProvider, Provider<PlaylistDao> playlistDaoProvider,
      Provider<PlaylistService> playlistServiceProvider) {
    return new DataModule_ProvidesPlaylistRepositoryFactory(storeScopeProvider, playlistDaoProvider, playlistServiceProvider);
  }

  public static PlaylistRepository providesPlaylistRepository(CoroutineScope storeScope,
      PlaylistDao playlistDao, PlaylistService playlistService) {
    // A null result from the module becomes a NullPointerException here, so a null
    // PlaylistRepository is never handed to callers.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesPlaylistRepository(storeScope, playlistDao, playlistService));
  }
}
