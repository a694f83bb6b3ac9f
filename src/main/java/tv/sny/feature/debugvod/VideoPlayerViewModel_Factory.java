/*
 * Builds VideoPlayerViewModel instances on Dagger's request from six providers: saved state, an
 * Android Context, a DispatcherProvider, a FreewheelManager, the videos use case and an
 * MvpdManager. The constructor only stores the providers. get() resolves all six and forwards them
 * to newInstance, which invokes the view model constructor. create wraps the constructor for
 * static call sites.
 */
package tv.sny.feature.debugvod;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.data.mvpd.MvpdManager;
import tv.sny.domain.video.usecases.GetVideosUseCase;
import tv.sny.freewheel.wrap.FreewheelManager;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  /**
   * Each field holds a provider rather than a value, so no dependency is built until get is
   * called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> androidContextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FreewheelManager> freewheelManagerProvider;

  private final Provider<GetVideosUseCase> getVideosUseCaseProvider;

  private final Provider<MvpdManager> mvpdManagerProvider;

  public VideoPlayerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> androidContextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FreewheelManager> freewheelManagerProvider,
      Provider<GetVideosUseCase> getVideosUseCaseProvider,
      Provider<MvpdManager> mvpdManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.androidContextProvider = androidContextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.freewheelManagerProvider = freewheelManagerProvider;
    this.getVideosUseCaseProvider = getVideosUseCaseProvider;
    this.mvpdManagerProvider = mvpdManagerProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // The six values are read left to right in the order the view model constructor expects. All
    // six parameter types differ, so reordering the arguments here would fail to compile rather
    // than silently swap dependencies.
    return newInstance(savedStateHandleProvider.get(), androidContextProvider.get(), dispatcherProvider.get(), freewheelManagerProvider.get(), getVideosUseCaseProvider.get(), mvpdManagerProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> androidContextProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FreewheelManager> freewheelManagerProvider,
      Provider<GetVideosUseCase> getVideosUseCaseProvider,
      Provider<MvpdManager> mvpdManagerProvider) {
    return new VideoPlayerViewModel_Factory(savedStateHandleProvider, androidContextProvider, dispatcherProvider, freewheelManagerProvider, getVideosUseCaseProvider, mvpdManagerProvider);
  }

  /**
   * Static, so a caller that already holds every dependency can build the view model without any
   * providers. The parameter order must match the VideoPlayerViewModel constructor.
   */
  public static VideoPlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      Context androidContext, DispatcherProvider dispatcherProvider,
      FreewheelManager freewheelManager, GetVideosUseCase getVideosUseCase,
      MvpdManager mvpdManager) {
    return new VideoPlayerViewModel(savedStateHandle, androidContext, dispatcherProvider, freewheelManager, getVideosUseCase, mvpdManager);
  }
}
