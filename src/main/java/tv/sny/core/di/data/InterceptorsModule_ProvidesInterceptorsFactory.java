/*
 * Supplies the Set of OkHttp interceptors from InterceptorsModule's singleton. The factory has no
 * dependencies and keeps no state, so one shared instance serves all callers.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvidesInterceptorsFactory implements Factory<Set<Interceptor>> {
  @Override
  public Set<Interceptor> get() {
    return providesInterceptors();
  }

  public static InterceptorsModule_ProvidesInterceptorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Interceptor> providesInterceptors() {
    return Preconditions.checkNotNullFromProvides(InterceptorsModule.INSTANCE.providesInterceptors());
  }

  /**
   * The JVM initializes this holder the first time create() is used, which creates the shared
   * factory lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final InterceptorsModule_ProvidesInterceptorsFactory INSTANCE = new InterceptorsModule_ProvidesInterceptorsFactory();
  }
}
