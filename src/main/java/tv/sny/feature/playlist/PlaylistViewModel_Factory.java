/*
 * Builds PlaylistViewModel instances for Dagger from ten stored providers. They cover dispatchers,
 * the playlist, stream authorization and schedule use cases, navigation, an Android Context,
 * several manager types and a BannerAd. Construction only stores the providers. get() resolves all
 * ten at call time and forwards them through newInstance to the view model constructor in one
 * fixed order. create() is a static wrapper around the constructor, and newInstance lets callers
 * that already hold every dependency build the view model directly.
 */
package tv.sny.feature.playlist;

import android.content.Context;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.conviva.ConvivaAnalyticsManager;
import tv.sny.data.mvpd.MvpdManager;
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase;
import tv.sny.domain.schedule.usecases.GetScheduleUseCase;
import tv.sny.domain.stream.usecases.GetStreamAuthorizationUseCase;
import tv.sny.freewheel.wrap.FreewheelManager;
import tv.sny.googleads.wrapper.BannerAd;
import tv.sny.navigation.NavigationManager;

public final class PlaylistViewModel_Factory implements Factory<PlaylistViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider;

  private final Provider<GetStreamAuthorizationUseCase> getStreamAuthorizationUseCaseProvider;

  private final Provider<GetScheduleUseCase> getScheduleUseCaseProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * The Context is resolved from a provider like the other dependencies, so the binding decides
   * which Context the view model receives, not this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FreewheelManager> fwManagerProvider;

  private final Provider<MvpdManager> mvpdManagerProvider;

  private final Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider;

  private final Provider<BannerAd> bannerAdProvider;

  /**
   * Stores the ten providers without calling them, so building the factory creates no dependency.
   * No argument is null-checked, so a null provider only fails later, when get() dereferences it.
   */
  public PlaylistViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider,
      Provider<GetStreamAuthorizationUseCase> getStreamAuthorizationUseCaseProvider,
      Provider<GetScheduleUseCase> getScheduleUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider, Provider<Context> contextProvider,
      Provider<FreewheelManager> fwManagerProvider, Provider<MvpdManager> mvpdManagerProvider,
      Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider,
      Provider<BannerAd> bannerAdProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getPlaylistUseCaseProvider = getPlaylistUseCaseProvider;
    this.getStreamAuthorizationUseCaseProvider = getStreamAuthorizationUseCaseProvider;
    this.getScheduleUseCaseProvider = getScheduleUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.contextProvider = contextProvider;
    this.fwManagerProvider = fwManagerProvider;
    this.mvpdManagerProvider = mvpdManagerProvider;
    this.convivaAnalyticsManagerProvider = convivaAnalyticsManagerProvider;
    this.bannerAdProvider = bannerAdProvider;
  }

  @Override
  public PlaylistViewModel get() {
    // Resolves every provider on each call, in the same order as the constructor parameters. Java
    // evaluates arguments left to right, so if one provider throws, the later ones are not queried
    // and no view model is built.
    return newInstance(dispatcherProvider.get(), getPlaylistUseCaseProvider.get(), getStreamAuthorizationUseCaseProvider.get(), getScheduleUseCaseProvider.get(), navigationManagerProvider.get(), contextProvider.get(), fwManagerProvider.get(), mvpdManagerProvider.get(), convivaAnalyticsManagerProvider.get(), bannerAdProvider.get());
  }

  public static PlaylistViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider,
      Provider<GetStreamAuthorizationUseCase> getStreamAuthorizationUseCaseProvider,
      Provider<GetScheduleUseCase> getScheduleUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider, Provider<Context> contextProvider,
      Provider<FreewheelManager> fwManagerProvider, Provider<MvpdManager> mvpdManagerProvider,
      Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider,
      Provider<BannerAd> bannerAdProvider) {
    // Returns a new factory on every call. Unlike the reset-password key factory, no instance is
    // cached here.
    return new PlaylistViewModel_Factory(dispatcherProvider, getPlaylistUseCaseProvider, getStreamAuthorizationUseCaseProvider, getScheduleUseCaseProvider, navigationManagerProvider, contextProvider, fwManagerProvider, mvpdManagerProvider, convivaAnalyticsManagerProvider, bannerAdProvider);
  }

  public static PlaylistViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetPlaylistUseCase getPlaylistUseCase,
      GetStreamAuthorizationUseCase getStreamAuthorizationUseCase,
      GetScheduleUseCase getScheduleUseCase, NavigationManager navigationManager, Context context,
      FreewheelManager fwManager, MvpdManager mvpdManager,
      ConvivaAnalyticsManager convivaAnalyticsManager, BannerAd bannerAd) {
    // Passes the arguments by position, so their order here must match PlaylistViewModel's
    // constructor. get() relies on this by feeding its resolved values in the same sequence.
    return new PlaylistViewModel(dispatcherProvider, getPlaylistUseCase, getStreamAuthorizationUseCase, getScheduleUseCase, navigationManager, context, fwManager, mvpdManager, convivaAnalyticsManager, bannerAd);
  }
}
