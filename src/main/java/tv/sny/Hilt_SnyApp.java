/*
 * Holds the app's singleton dependency component and fills the app's injected members from it
 * during startup. generatedComponent() returns whatever the component manager produces. onCreate
 * injects before calling BaseApp's onCreate, so those members are already set when that method
 * runs.
 */
package tv.sny;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import tv.sny.core.BaseApp;

/**
 * Builds the singleton component for SnyApp and injects the app before BaseApp runs its
 * initializers.
 */
public abstract class Hilt_SnyApp extends BaseApp implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier is not called here; the manager calls it when the component is first requested,
   * passing this app as the application context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSnyApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SnyApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag limits injection to one pass per instance, even if this method is called again.
    if (!injected) {
      injected = true;
      ((SnyApp_GeneratedInjector) generatedComponent()).injectSnyApp(UnsafeCasts.<SnyApp>unsafeCast(this));
    }
  }
}
