/*
 * Assigns an SnyApp's two injected fields, the initializers and the worker factory, from providers
 * that are held here and read only when injectMembers runs.
 */
package tv.sny;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.sny.core.di.AppInitializable;
import tv.sny.core.init.Initializable;

public final class SnyApp_MembersInjector implements MembersInjector<SnyApp> {
  private final Provider<Initializable> initializersProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public SnyApp_MembersInjector(Provider<Initializable> initializersProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.initializersProvider = initializersProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<SnyApp> create(Provider<Initializable> initializersProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new SnyApp_MembersInjector(initializersProvider, workerFactoryProvider);
  }

  /**
   * Sets initializers first, then the worker factory. Each get() runs on every call, so whether
   * repeated injection reuses instances depends on each binding's scope.
   */
  @Override
  public void injectMembers(SnyApp instance) {
    injectInitializers(instance, initializersProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  @AppInitializable
  public static void injectInitializers(SnyApp instance, Initializable initializers) {
    instance.initializers = initializers;
  }

  public static void injectWorkerFactory(SnyApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
