/*
 * Supplies the DispatcherProvider from DispatchersModule's provideDispatcherProvider, which takes
 * no inputs. Because the factory is stateless, create returns one shared holder instance. Each get
 * calls the module again and checks the result for null.
 */
package tv.sny.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

public final class DispatchersModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider();
  }

  public static DispatchersModule_ProvideDispatcherProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDispatcherProvider() {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.provideDispatcherProvider());
  }

  private static final class InstanceHolder {
    private static final DispatchersModule_ProvideDispatcherProviderFactory INSTANCE = new DispatchersModule_ProvideDispatcherProviderFactory();
  }
}
