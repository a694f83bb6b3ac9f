/*
 * Declares the Dagger component tree Hilt builds for the app: SingletonC is the root holding
 * app-wide modules, and each narrower scope is a subcomponent created through a builder. A child
 * is attached by a small module whose subcomponents attribute names it, and the component that
 * installs that module becomes its parent. This gives SingletonC → ActivityRetainedC and ServiceC,
 * ActivityRetainedC → ActivityC and ViewModelC, ActivityC → FragmentC and ViewC, and FragmentC →
 * ViewWithFragmentC. A child sees all of its ancestors' bindings but none of its siblings'.
 * Injector and entry-point interfaces on the components give Dagger abstract methods to generate,
 * both for injection and for handing out builders.
 */
package tv.sny;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import tv.sny.analytics.di.HiltWrapper_AnalyticsModule;
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel_HiltModules;
import tv.sny.conviva.ConvivaModule;
import tv.sny.core.di.AppInfoModule;
import tv.sny.core.di.HiltWrapper_AppInitializersModule;
import tv.sny.core.di.HiltWrapper_CrashlyticsModule;
import tv.sny.core.di.HiltWrapper_DispatchersModule;
import tv.sny.core.di.HiltWrapper_LogModule;
import tv.sny.core.di.HiltWrapper_UtilityModule;
import tv.sny.core.di.data.AmplifyModule;
import tv.sny.core.di.data.HiltWrapper_ApiModule;
import tv.sny.core.di.data.HiltWrapper_ConfigModule;
import tv.sny.core.di.data.HiltWrapper_DBModule;
import tv.sny.core.di.data.HiltWrapper_DaoModule;
import tv.sny.core.di.data.HiltWrapper_DataStoreManagerModule;
import tv.sny.core.di.data.HiltWrapper_HttpClientModule;
import tv.sny.core.di.data.HiltWrapper_JsonModule;
import tv.sny.core.di.data.HiltWrapper_LifecycleModule;
import tv.sny.core.di.data.InterceptorsModule;
import tv.sny.core.di.data.MvpdManagerModule;
import tv.sny.core.di.domain.HiltWrapper_AgreementDomainModule;
import tv.sny.core.di.domain.HiltWrapper_NotificationSettingsModule;
import tv.sny.core.di.domain.HiltWrapper_PlaylistDomainModule;
import tv.sny.core.di.domain.HiltWrapper_ScheduleDomainModule;
import tv.sny.core.di.domain.HiltWrapper_StreamModule;
import tv.sny.core.di.domain.HiltWrapper_UserDomainModule;
import tv.sny.core.di.domain.HiltWrapper_VideoModule;
import tv.sny.data.agreement.di.DataModule;
import tv.sny.debugmenu.di.DebugMenuModule;
import tv.sny.di.HiltWrapper_AppInfoModule;
import tv.sny.di.ads.AdsModule;
import tv.sny.di.notifications.HiltWrapper_NotificationModule;
import tv.sny.feature.account.viewmodel.AccountViewModel_HiltModules;
import tv.sny.feature.account.viewmodel.MvpdProviderViewModel_HiltModules;
import tv.sny.feature.accountvalidation.AccountValidationViewModel_HiltModules;
import tv.sny.feature.agreement.AgreementViewModel_HiltModules;
import tv.sny.feature.debugvod.VideoPlayerActivity_GeneratedInjector;
import tv.sny.feature.debugvod.VideoPlayerViewModel_HiltModules;
import tv.sny.feature.forgotpassword.ForgotPasswordViewModel_HiltModules;
import tv.sny.feature.livevideo.LiveVideoActivity_GeneratedInjector;
import tv.sny.feature.livevideo.LiveViewModel_HiltModules;
import tv.sny.feature.main.MainActivity_GeneratedInjector;
import tv.sny.feature.notificationsettings.NotificationSettingsViewModel_HiltModules;
import tv.sny.feature.onboarding.OnboardingViewModel_HiltModules;
import tv.sny.feature.playlist.PlaylistViewModel_HiltModules;
import tv.sny.feature.playlist.VodActivity_GeneratedInjector;
import tv.sny.feature.resetpassword.ResetPasswordViewModel_HiltModules;
import tv.sny.feature.schedule.ScheduleViewModel_HiltModules;
import tv.sny.feature.signin.SignInViewModel_HiltModules;
import tv.sny.feature.signup.SignUpViewModel_HiltModules;
import tv.sny.feature.splash.SplashViewModel_HiltModules;
import tv.sny.feature.tv.videoplayer.TvVideoPlayerActivity_GeneratedInjector;
import tv.sny.feature.tv.videoplayer.ui.VideoPlayerFragment_GeneratedInjector;
import tv.sny.feature.updateemail.UpdateEmailViewModel_HiltModules;
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewModel_HiltModules;
import tv.sny.feature.watch.viewmodel.WatchViewModel_HiltModules;
import tv.sny.freewheel.FreewheelModule;
import tv.sny.navigation.di.NavigationModule;
import tv.sny.pushnotifications.SnyMessagingService_GeneratedInjector;

/**
 * Only a namespace for the nested components and modules; Dagger works from the annotations on the
 * nested types.
 */
public final class SnyApp_HiltComponents {
  /**
   * Private, so the holder is never instantiated.
   */
  private SnyApp_HiltComponents() {
  }

  @Component(
      modules = {
          AdsModule.class,
          AmplifyModule.class,
          AppInfoModule.class,
          ApplicationContextModule.class,
          ConvivaModule.class,
          DataModule.class,
          tv.sny.data.config.di.DataModule.class,
          tv.sny.data.playlist.di.DataModule.class,
          tv.sny.data.schedule.di.DataModule.class,
          tv.sny.data.stream.di.DataModule.class,
          tv.sny.data.video.di.DataModule.class,
          DebugMenuModule.class,
          FreewheelModule.class,
          HiltWrapper_AnalyticsModule.class,
          HiltWrapper_ApiModule.class,
          HiltWrapper_AppInfoModule.class,
          HiltWrapper_AppInitializersModule.class,
          HiltWrapper_ConfigModule.class,
          HiltWrapper_CrashlyticsModule.class,
          HiltWrapper_DBModule.class,
          HiltWrapper_DaoModule.class,
          HiltWrapper_DataStoreManagerModule.class,
          HiltWrapper_DispatchersModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_HttpClientModule.class,
          HiltWrapper_JsonModule.class,
          HiltWrapper_LifecycleModule.class,
          HiltWrapper_LogModule.class,
          HiltWrapper_NotificationModule.class,
          HiltWrapper_UtilityModule.class,
          HiltWrapper_VideoModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InterceptorsModule.class,
          MvpdManagerModule.class,
          tv.sny.di.mvpd.MvpdManagerModule.class,
          NavigationModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SnyApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Attaches ActivityRetainedC under whichever component installs this module, here SingletonC. If
   * it is dropped from that list, ActivityRetainedC has no parent and its builder has no binding.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps Hilt's generic ActivityRetainedComponentBuilder to this tree's builder, so a request
     * for the generic type yields an ActivityRetainedC builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC can use activity-retained bindings such as
   * the domain modules listed there.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets a request for ActivityComponentBuilder inside ActivityRetainedC resolve to ActivityC's
     * builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC: view
   * models share the activity-retained bindings but cannot see activity ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Resolves ViewModelComponentBuilder to ViewModelC's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so view components sit directly under an activity's component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Resolves ViewComponentBuilder to ViewC's builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC sees activity bindings as well as everything above them.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Resolves FragmentComponentBuilder to FragmentC's builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Only FragmentC installs this module, so ViewWithFragmentC hangs under a fragment rather than
   * directly under an activity as ViewC does.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Resolves ViewWithFragmentComponentBuilder to ViewWithFragmentC's builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Holds the domain modules and one KeyModule per view model. Each KeyModule here has a
   * BindsModule for the same view model in ViewModelC, so adding or removing a view model means
   * changing both lists together. Two of the MvpdProviderViewModel_HiltModules come from other
   * packages and are written fully qualified because that simple name is already imported. Domain
   * bindings installed here reach ActivityC and ViewModelC but not ServiceC.
   */
  @Subcomponent(
      modules = {
          AccountValidationViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          AgreementViewModel_HiltModules.KeyModule.class,
          FirebaseAnalyticsViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_AgreementDomainModule.class,
          HiltWrapper_NotificationSettingsModule.class,
          HiltWrapper_PlaylistDomainModule.class,
          HiltWrapper_ScheduleDomainModule.class,
          HiltWrapper_StreamModule.class,
          HiltWrapper_UserDomainModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          MvpdProviderViewModel_HiltModules.KeyModule.class,
          tv.sny.feature.mvpdprovidersignin.MvpdProviderViewModel_HiltModules.KeyModule.class,
          tv.sny.feature.mvpdprovidersignout.MvpdProviderViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          PlaylistViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          UpdateEmailValidationViewModel_HiltModules.KeyModule.class,
          UpdateEmailViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class,
          WatchViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // Declares no methods of its own; it inherits them from ActivityRetainedComponentBuilder, and
    // ActivityRetainedCBuilderModule binds Dagger's implementation of it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, holding each view model's BindsModule together with Hilt's
   * view-model factory module, which ViewModelFactoriesEntryPoint exposes to HiltViewModelFactory.
   * A view model's dependencies resolve from here, from ActivityRetainedC or from SingletonC,
   * never from its sibling ActivityC.
   */
  @Subcomponent(
      modules = {
          AccountValidationViewModel_HiltModules.BindsModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          AgreementViewModel_HiltModules.BindsModule.class,
          FirebaseAnalyticsViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          MvpdProviderViewModel_HiltModules.BindsModule.class,
          tv.sny.feature.mvpdprovidersignin.MvpdProviderViewModel_HiltModules.BindsModule.class,
          tv.sny.feature.mvpdprovidersignout.MvpdProviderViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          PlaylistViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          UpdateEmailValidationViewModel_HiltModules.BindsModule.class,
          UpdateEmailViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class,
          WatchViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // Inherits its methods from ViewModelComponentBuilder and is bound in ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC that has injection methods only for the five activities whose
   * injectors it implements. It installs the builder modules for FragmentC and ViewC and
   * implements their builder entry points. DefaultViewModelFactories.ActivityEntryPoint and the
   * creator entry point expose view-model factory support to activities.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements VideoPlayerActivity_GeneratedInjector,
      LiveVideoActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      VodActivity_GeneratedInjector,
      TvVideoPlayerActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    // Inherits its methods from ActivityComponentBuilder and is bound in ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. VideoPlayerFragment is the only fragment with an injector here, so it is
   * the only fragment this component injects. Installing ViewWithFragmentCBuilderModule and
   * implementing its entry point make this component the parent of ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements VideoPlayerFragment_GeneratedInjector,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.FragmentEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    // Inherits its methods from FragmentComponentBuilder and is bound in FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules and implements no injector, so it offers only the bindings it inherits
   * from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Inherits its methods from ViewComponentBuilder and is bound in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but parented by FragmentC, so it also sees fragment-level bindings; it has no
   * modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Inherits its methods from ViewWithFragmentComponentBuilder and is bound in
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A direct child of SingletonC with no modules, so SnyMessagingService is injected only from
   * singleton bindings. The domain modules in ActivityRetainedC are out of its reach.
   */
  @Subcomponent
  public abstract static class ServiceC implements SnyMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Inherits its methods from ServiceComponentBuilder and is bound in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, alongside the ServiceComponentBuilderEntryPoint that SingletonC
   * implements.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Resolves ServiceComponentBuilder to ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
