/*
 * Builds the app's dependency graph as a tree of components. The builder takes an
 * application-context module and, optionally, Conviva and Freewheel module instances, then creates
 * the singleton component. That component hands out builders for activity-retained, activity,
 * fragment, view, view-model and service components. Each child keeps references to its parents
 * and reads long-lived objects from the singleton's memoized providers, while use cases, services
 * and similar helpers are built again on every request. Each component's SwitchingProvider maps an
 * integer id to one construction expression, so a single class serves many bindings. View models
 * are reached through a string-keyed provider map and a matching key set, and the inject methods
 * fill fields of the app, three activities, a fragment and a messaging service.
 */
package tv.sny;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import io.github.aakira.napier.Antilog;
import io.ktor.client.HttpClient;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;

import tv.sny.analytics.di.AnalyticsModule;
import tv.sny.analytics.di.AnalyticsModule_ProvidesAnalyticsFactory;
import tv.sny.analytics.di.HiltWrapper_AnalyticsModule;
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel;
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.conviva.ConvivaAnalyticsManager;
import tv.sny.conviva.ConvivaModule;
import tv.sny.conviva.ConvivaModule_InitializerFactory;
import tv.sny.conviva.ConvivaModule_ProvideConvivaAnalyticsFactory;
import tv.sny.core.crashlytics.CrashLogger;
import tv.sny.core.datastore.DataStoreManager;
import tv.sny.core.di.AppInfoModule_ProvidesAppInfo$core_releaseFactory;
import tv.sny.core.di.AppInitializersModule;
import tv.sny.core.di.AppInitializersModule_ProvideAppInitializersFactory;
import tv.sny.core.di.AppInitializersModule_ProvidesInitializablesFactory;
import tv.sny.core.di.CrashlyticsModule;
import tv.sny.core.di.CrashlyticsModule_ProvidesCrashLoggerFactory;
import tv.sny.core.di.CrashlyticsModule_ProvidesCrashlyticsFactory;
import tv.sny.core.di.CrashlyticsModule_ProvidesInitializableFactory;
import tv.sny.core.di.DispatchersModule;
import tv.sny.core.di.DispatchersModule_ProvideDispatcherProviderFactory;
import tv.sny.core.di.DispatchersModule_ProvidesCoroutineScopeFactory;
import tv.sny.core.di.HiltWrapper_AppInitializersModule;
import tv.sny.core.di.HiltWrapper_CrashlyticsModule;
import tv.sny.core.di.HiltWrapper_DispatchersModule;
import tv.sny.core.di.HiltWrapper_LogModule;
import tv.sny.core.di.HiltWrapper_UtilityModule;
import tv.sny.core.di.LogModule;
import tv.sny.core.di.LogModule_ProvideLogInitializerFactory;
import tv.sny.core.di.LogModule_ProvidesAntilogsFactory;
import tv.sny.core.di.UtilityModule;
import tv.sny.core.di.UtilityModule_ProvidesLocalDateTimeProviderFactory;
import tv.sny.core.di.data.AmplifyModule;
import tv.sny.core.di.data.AmplifyModule_ProvidesAmplifyInitializableFactory;
import tv.sny.core.di.data.AmplifyModule_ProvidesAuthManagerFactory;
import tv.sny.core.di.data.ApiModule;
import tv.sny.core.di.data.ApiModule_ProvidesAdbSsFactory;
import tv.sny.core.di.data.ApiModule_ProvidesAgreementServiceFactory;
import tv.sny.core.di.data.ApiModule_ProvidesConfigServiceFactory;
import tv.sny.core.di.data.ApiModule_ProvidesConfigUrlFactory;
import tv.sny.core.di.data.ApiModule_ProvidesFwMvpdServiceFactory;
import tv.sny.core.di.data.ApiModule_ProvidesPlaylistServiceFactory;
import tv.sny.core.di.data.ApiModule_ProvidesScheduleServiceFactory;
import tv.sny.core.di.data.ApiModule_ProvidesSnyApiFactory;
import tv.sny.core.di.data.ApiModule_ProvidesStreamServiceFactory;
import tv.sny.core.di.data.ConfigModule;
import tv.sny.core.di.data.ConfigModule_ProvideGetNotificationsEndpointUseCaseFactory;
import tv.sny.core.di.data.ConfigModule_ProvidesGetUpdateStatusUseCaseFactory;
import tv.sny.core.di.data.ConfigModule_ProvidesLocalConfigServiceFactory;
import tv.sny.core.di.data.DBModule;
import tv.sny.core.di.data.DBModule_ProvidesDatabaseAdaptersFactory;
import tv.sny.core.di.data.DBModule_ProvidesDatabaseFactory;
import tv.sny.core.di.data.DaoModule;
import tv.sny.core.di.data.DaoModule_ProvidesAgreementDaoFactory;
import tv.sny.core.di.data.DaoModule_ProvidesPlaylistDaoFactory;
import tv.sny.core.di.data.DaoModule_ProvidesScheduleDaoFactory;
import tv.sny.core.di.data.DaoModule_ProvidesVideoDaoFactory;
import tv.sny.core.di.data.DataStoreManagerModule_Companion_ProvideDataStoreManagerFactory;
import tv.sny.core.di.data.HiltWrapper_ApiModule;
import tv.sny.core.di.data.HiltWrapper_ConfigModule;
import tv.sny.core.di.data.HiltWrapper_DBModule;
import tv.sny.core.di.data.HiltWrapper_DaoModule;
import tv.sny.core.di.data.HiltWrapper_DataStoreManagerModule;
import tv.sny.core.di.data.HiltWrapper_HttpClientModule;
import tv.sny.core.di.data.HiltWrapper_JsonModule;
import tv.sny.core.di.data.HiltWrapper_LifecycleModule;
import tv.sny.core.di.data.HttpClientModule;
import tv.sny.core.di.data.HttpClientModule_ProvidesHttpClientFactory;
import tv.sny.core.di.data.InterceptorsModule;
import tv.sny.core.di.data.InterceptorsModule_ProvidesInterceptorsFactory;
import tv.sny.core.di.data.JsonModule;
import tv.sny.core.di.data.JsonModule_ProvidesJsonFactory;
import tv.sny.core.di.data.LifecycleModule_Companion_ProvideApplicationLifecycleObserverInitializerFactory;
import tv.sny.core.di.data.LifecycleModule_Companion_ProvideSnyApplicationLifecycleObserverFactory;
import tv.sny.core.di.data.MvpdManagerModule_Companion_ProvidesAdobeMvpdConfigUseCaseFactory;
import tv.sny.core.di.data.MvpdManagerModule_Companion_ProvidesFwMvpdUseCaseFactory;
import tv.sny.core.di.data.MvpdManagerModule_Companion_ProvidesMvpdDataStoreFactory;
import tv.sny.core.di.domain.AgreementDomainModule_ProvideGetAgreementUseCaseFactory;
import tv.sny.core.di.domain.HiltWrapper_VideoModule;
import tv.sny.core.di.domain.NotificationSettingsModule_ProvideCheckNotificationChannelStatusResultFactory;
import tv.sny.core.di.domain.NotificationSettingsModule_ProvideLoadNotificationsSettingsUseCaseFactory;
import tv.sny.core.di.domain.NotificationSettingsModule_ProvideNotificationSettingsStatusUseCaseFactory;
import tv.sny.core.di.domain.NotificationSettingsModule_ProvideSubscriptionTopicUseCaseFactory;
import tv.sny.core.di.domain.NotificationSettingsModule_ProvideUnsubscribeAllTopicsUseCaseFactory;
import tv.sny.core.di.domain.NotificationSettingsModule_ProvideUnsubscriptionTopicUseCaseFactory;
import tv.sny.core.di.domain.PlaylistDomainModule_ProvideGetVideoUseCaseFactory;
import tv.sny.core.di.domain.ScheduleDomainModule_ProvideGetScheduleUseCaseFactory;
import tv.sny.core.di.domain.StreamModule_ProvideGetStreamAuthorizeUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideDeleteAccountUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideGetAccountValidationUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideGetForgotPasswordUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideGetResendSignUpCodeUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideGetResendUpdateEmailCodeUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideGetResetPasswordUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideGetSignInUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideGetSignUpUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideGetUpdateEmailValidationUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvideUpdateEmailUseCaseFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvidesGetUserAuthStatusFactory;
import tv.sny.core.di.domain.UserDomainModule_ProvidesSignOutUseCaseFactory;
import tv.sny.core.di.domain.VideoModule;
import tv.sny.core.di.domain.VideoModule_ProvideGetVideoUseCaseFactory;
import tv.sny.core.info.AppInfo;
import tv.sny.core.init.Initializable;
import tv.sny.core.lifecycle.SnyApplicationLifecycleObserver;
import tv.sny.data.agreement.di.DataModule;
import tv.sny.data.agreement.di.DataModule_ProvidesAgreementRepositoryFactory;
import tv.sny.data.api.SnyApi;
import tv.sny.data.api.services.agreement.AgreementService;
import tv.sny.data.api.services.config.ConfigService;
import tv.sny.data.api.services.fwmvpd.FwMvpdService;
import tv.sny.data.api.services.playlist.PlaylistService;
import tv.sny.data.api.services.schedule.ScheduleService;
import tv.sny.data.api.services.stream.StreamService;
import tv.sny.data.auth.AuthManager;
import tv.sny.data.config.di.DataModule_ProvidesConfigRepositoryFactory;
import tv.sny.data.config.di.DataModule_ProvidesFwMvpdRepositoryFactory;
import tv.sny.data.db.Database;
import tv.sny.data.db.daos.AgreementDao;
import tv.sny.data.db.daos.PlaylistDao;
import tv.sny.data.db.daos.ScheduleDao;
import tv.sny.data.db.daos.VideoDao;
import tv.sny.data.local.config.LocalConfigService;
import tv.sny.data.mvpd.MvpdManager;
import tv.sny.data.mvpd.store.MvpdDataStore;
import tv.sny.data.notification.NotificationClient;
import tv.sny.data.notification.local.EndpointDataSource;
import tv.sny.data.notification.local.TokenDataSource;
import tv.sny.data.notification.services.EndpointService;
import tv.sny.data.playlist.di.DataModule_ProvidesPlaylistRepositoryFactory;
import tv.sny.data.schedule.di.DataModule_ProvidesScheduleRepositoryFactory;
import tv.sny.data.stream.di.DataModule_ProvidesStreamRepositoryFactory;
import tv.sny.data.video.di.DataModule_ProvideVideoRepositoryFactory;
import tv.sny.debugmenu.di.DebugMenuModule;
import tv.sny.di.AppInfoModule;
import tv.sny.di.AppInfoModule_ProvidesAppIdFactory;
import tv.sny.di.AppInfoModule_ProvidesBuildTypeFactory;
import tv.sny.di.AppInfoModule_ProvidesVersionNameFactory;
import tv.sny.di.HiltWrapper_AppInfoModule;
import tv.sny.di.ads.AdsModule;
import tv.sny.di.ads.AdsModule_ProvideAdInitializableFactory;
import tv.sny.di.ads.AdsModule_ProvidesBannerAdFactory;
import tv.sny.di.mvpd.MvpdManagerModule;
import tv.sny.di.mvpd.MvpdManagerModule_ProvidesMvpdManagerFactory;
import tv.sny.di.notifications.HiltWrapper_NotificationModule;
import tv.sny.di.notifications.NotificationModule;
import tv.sny.di.notifications.NotificationModule_ProvideEndpointDataSourceFactory;
import tv.sny.di.notifications.NotificationModule_ProvideEndpointServiceFactory;
import tv.sny.di.notifications.NotificationModule_ProvideEndpointServiceInitializerFactory;
import tv.sny.di.notifications.NotificationModule_ProvideNotificationClientFactory;
import tv.sny.di.notifications.NotificationModule_ProvideTokenDataSourceFactory;
import tv.sny.di.notifications.NotificationModule_ProvideTokenFetcherFactory;
import tv.sny.di.notifications.NotificationModule_ProvidesNotificationBuilderFactory;
import tv.sny.domain.agreement.repository.AgreementRepository;
import tv.sny.domain.agreement.usecases.GetAgreementUseCase;
import tv.sny.domain.config.repository.ConfigRepository;
import tv.sny.domain.config.repository.FwMvpdRepository;
import tv.sny.domain.config.usecases.GetAdobeMvpdConfigUseCase;
import tv.sny.domain.config.usecases.GetFwMvpdHashUseCase;
import tv.sny.domain.config.usecases.GetNotificationsEndpointUseCase;
import tv.sny.domain.config.usecases.GetUpdateStatusUseCase;
import tv.sny.domain.notificationsettings.usecases.CheckNotificationChannelStatusUseCase;
import tv.sny.domain.notificationsettings.usecases.LoadNotificationSettingsUseCase;
import tv.sny.domain.notificationsettings.usecases.NotificationSettingsStatusUseCase;
import tv.sny.domain.notificationsettings.usecases.SubscriptionTopicUseCase;
import tv.sny.domain.notificationsettings.usecases.UnsubscribeAllTopicsUseCase;
import tv.sny.domain.notificationsettings.usecases.UnsubscriptionTopicUseCase;
import tv.sny.domain.playlist.repository.PlaylistRepository;
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase;
import tv.sny.domain.schedule.repository.ScheduleRepository;
import tv.sny.domain.schedule.usecases.GetScheduleUseCase;
import tv.sny.domain.stream.repository.StreamRepository;
import tv.sny.domain.stream.usecases.GetStreamAuthorizationUseCase;
import tv.sny.domain.user.usecases.DeleteAccountUseCase;
import tv.sny.domain.user.usecases.GetAccountValidationUseCase;
import tv.sny.domain.user.usecases.GetForgotPasswordUseCase;
import tv.sny.domain.user.usecases.GetResendSignUpCodeUseCase;
import tv.sny.domain.user.usecases.GetResendUpdateEmailCodeUseCase;
import tv.sny.domain.user.usecases.GetResetPasswordUseCase;
import tv.sny.domain.user.usecases.GetSignInUseCase;
import tv.sny.domain.user.usecases.GetSignUpUseCase;
import tv.sny.domain.user.usecases.GetUpdateEmailValidationUseCase;
import tv.sny.domain.user.usecases.GetUserAuthStatus;
import tv.sny.domain.user.usecases.SignOutUseCase;
import tv.sny.domain.user.usecases.UpdateEmailUseCase;
import tv.sny.domain.video.repositories.VideoRepository;
import tv.sny.domain.video.usecases.GetVideosUseCase;
import tv.sny.feature.account.viewmodel.AccountViewModel;
import tv.sny.feature.account.viewmodel.AccountViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.account.viewmodel.MvpdProviderViewModel;
import tv.sny.feature.account.viewmodel.MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.accountvalidation.AccountValidationViewModel;
import tv.sny.feature.accountvalidation.AccountValidationViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.agreement.AgreementViewModel;
import tv.sny.feature.agreement.AgreementViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.debugvod.VideoPlayerActivity;
import tv.sny.feature.debugvod.VideoPlayerViewModel;
import tv.sny.feature.debugvod.VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.forgotpassword.ForgotPasswordViewModel;
import tv.sny.feature.forgotpassword.ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.livevideo.LiveVideoActivity;
import tv.sny.feature.livevideo.LiveVideoActivity_MembersInjector;
import tv.sny.feature.livevideo.LiveViewModel;
import tv.sny.feature.livevideo.LiveViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.main.MainActivity;
import tv.sny.feature.main.MainActivity_MembersInjector;
import tv.sny.feature.notificationsettings.NotificationSettingsViewModel;
import tv.sny.feature.notificationsettings.NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.onboarding.OnboardingViewModel;
import tv.sny.feature.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.playlist.PlaylistViewModel;
import tv.sny.feature.playlist.PlaylistViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.playlist.VodActivity;
import tv.sny.feature.playlist.VodActivity_MembersInjector;
import tv.sny.feature.resetpassword.ResetPasswordViewModel;
import tv.sny.feature.resetpassword.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.schedule.ScheduleViewModel;
import tv.sny.feature.schedule.ScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.signin.SignInViewModel;
import tv.sny.feature.signin.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.signup.SignUpViewModel;
import tv.sny.feature.signup.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.splash.SplashViewModel;
import tv.sny.feature.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.tv.videoplayer.TvVideoPlayerActivity;
import tv.sny.feature.tv.videoplayer.ui.VideoPlayerFragment;
import tv.sny.feature.tv.videoplayer.ui.VideoPlayerFragment_MembersInjector;
import tv.sny.feature.updateemail.UpdateEmailViewModel;
import tv.sny.feature.updateemail.UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewModel;
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.feature.watch.viewmodel.WatchViewModel;
import tv.sny.feature.watch.viewmodel.WatchViewModel_HiltModules_KeyModule_ProvideFactory;
import tv.sny.freewheel.FreewheelModule;
import tv.sny.freewheel.FreewheelModule_AdManagerFactory;
import tv.sny.freewheel.wrap.FreewheelManager;
import tv.sny.navigation.di.NavigationModule;
import tv.sny.navigation.di.NavigationModule_ProvideNavigationManagerFactory;
import tv.sny.pushnotifications.NotificationManager;
import tv.sny.pushnotifications.SnyMessagingService;
import tv.sny.pushnotifications.SnyMessagingService_MembersInjector;
import tv.sny.pushnotifications.TokenFetcher;

/**
 * Entry point that only exposes a static builder. The private constructor keeps the class from
 * being instantiated, so every graph starts from builder().
 */
public final class DaggerSnyApp_HiltComponents_SingletonC {
  private DaggerSnyApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new, empty Builder on each call. Callers must set applicationContextModule before
   * build(); the other two stored modules may be left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps only three module references: the application context, Conviva and Freewheel. Every
   * other setter null-checks its argument and throws it away, because the graph reaches those
   * modules' bindings through static factory calls and needs no instance of them.
   */
  public static final class Builder {
    /**
     * Required input. build() refuses to run while this is still null.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional input. build() fills it with a default instance when it is null.
     */
    private ConvivaModule convivaModule;

    private FreewheelModule freewheelModule;

    private Builder() {
    }

    /**
     * Checks the argument for null and then drops it. Passing a specially configured AdsModule has
     * no effect on any binding, and passing null still throws.
     */
    @Deprecated
    public Builder adsModule(AdsModule adsModule) {
      Preconditions.checkNotNull(adsModule);
      return this;
    }

    /**
     * Same pattern as the other discarded setters: the AmplifyModule instance is only
     * null-checked, because providesAmplifyInitializable and providesAuthManager are called
     * statically.
     */
    @Deprecated
    public Builder amplifyModule(AmplifyModule amplifyModule) {
      Preconditions.checkNotNull(amplifyModule);
      return this;
    }

    /**
     * The core AppInfoModule overload. It is distinct from the tv.sny.di.AppInfoModule overload
     * further down, and Java picks between them by the argument's static type. Both drop the
     * argument.
     */
    @Deprecated
    public Builder appInfoModule(tv.sny.core.di.AppInfoModule appInfoModule) {
      Preconditions.checkNotNull(appInfoModule);
      return this;
    }

    /**
     * Stores the context module. This is one of the three setters that has a lasting effect. A
     * null argument fails here with the null-check exception, not later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Stores a caller-supplied ConvivaModule. The same instance is passed to initializer() and to
     * the ConvivaAnalyticsManager binding, so its configuration reaches both.
     */
    public Builder convivaModule(ConvivaModule convivaModule) {
      this.convivaModule = Preconditions.checkNotNull(convivaModule);
      return this;
    }

    /**
     * Six dataModule overloads differ only in the package of DataModule. Overload resolution uses
     * the argument's declared type, and each overload null-checks and discards its argument; the
     * repositories are created through static factory methods.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    @Deprecated
    public Builder dataModule(tv.sny.data.config.di.DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    @Deprecated
    public Builder dataModule(tv.sny.data.playlist.di.DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    @Deprecated
    public Builder dataModule(tv.sny.data.schedule.di.DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    @Deprecated
    public Builder dataModule(tv.sny.data.stream.di.DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    @Deprecated
    public Builder dataModule(tv.sny.data.video.di.DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * The debug menu module is accepted and discarded. Nothing in this graph reads from it.
     */
    @Deprecated
    public Builder debugMenuModule(DebugMenuModule debugMenuModule) {
      Preconditions.checkNotNull(debugMenuModule);
      return this;
    }

    /**
     * Stores a caller-supplied FreewheelModule. Every call to freewheelManager() passes this
     * instance to the adManager factory.
     */
    public Builder freewheelModule(FreewheelModule freewheelModule) {
      this.freewheelModule = Preconditions.checkNotNull(freewheelModule);
      return this;
    }

    /**
     * Wrapper and plain module setters come in pairs, such as this one and analyticsModule below.
     * Both members of each pair are null-checked and ignored, so calling either, both or neither
     * gives the same graph.
     */
    @Deprecated
    public Builder hiltWrapper_AnalyticsModule(HiltWrapper_AnalyticsModule hiltWrapper_AnalyticsModule) {
      Preconditions.checkNotNull(hiltWrapper_AnalyticsModule);
      return this;
    }

    @Deprecated
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_ApiModule(HiltWrapper_ApiModule hiltWrapper_ApiModule) {
      Preconditions.checkNotNull(hiltWrapper_ApiModule);
      return this;
    }

    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_AppInfoModule(HiltWrapper_AppInfoModule hiltWrapper_AppInfoModule) {
      Preconditions.checkNotNull(hiltWrapper_AppInfoModule);
      return this;
    }

    @Deprecated
    public Builder appInfoModule(AppInfoModule appInfoModule) {
      Preconditions.checkNotNull(appInfoModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_AppInitializersModule(
        HiltWrapper_AppInitializersModule hiltWrapper_AppInitializersModule) {
      Preconditions.checkNotNull(hiltWrapper_AppInitializersModule);
      return this;
    }

    @Deprecated
    public Builder appInitializersModule(AppInitializersModule appInitializersModule) {
      Preconditions.checkNotNull(appInitializersModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_ConfigModule(HiltWrapper_ConfigModule hiltWrapper_ConfigModule) {
      Preconditions.checkNotNull(hiltWrapper_ConfigModule);
      return this;
    }

    @Deprecated
    public Builder configModule(ConfigModule configModule) {
      Preconditions.checkNotNull(configModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_CrashlyticsModule(
        HiltWrapper_CrashlyticsModule hiltWrapper_CrashlyticsModule) {
      Preconditions.checkNotNull(hiltWrapper_CrashlyticsModule);
      return this;
    }

    @Deprecated
    public Builder crashlyticsModule(CrashlyticsModule crashlyticsModule) {
      Preconditions.checkNotNull(crashlyticsModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_DBModule(HiltWrapper_DBModule hiltWrapper_DBModule) {
      Preconditions.checkNotNull(hiltWrapper_DBModule);
      return this;
    }

    @Deprecated
    public Builder dBModule(DBModule dBModule) {
      Preconditions.checkNotNull(dBModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_DaoModule(HiltWrapper_DaoModule hiltWrapper_DaoModule) {
      Preconditions.checkNotNull(hiltWrapper_DaoModule);
      return this;
    }

    @Deprecated
    public Builder daoModule(DaoModule daoModule) {
      Preconditions.checkNotNull(daoModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_DataStoreManagerModule(
        HiltWrapper_DataStoreManagerModule hiltWrapper_DataStoreManagerModule) {
      Preconditions.checkNotNull(hiltWrapper_DataStoreManagerModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_DispatchersModule(
        HiltWrapper_DispatchersModule hiltWrapper_DispatchersModule) {
      Preconditions.checkNotNull(hiltWrapper_DispatchersModule);
      return this;
    }

    @Deprecated
    public Builder dispatchersModule(DispatchersModule dispatchersModule) {
      Preconditions.checkNotNull(dispatchersModule);
      return this;
    }

    /**
     * The fragment getContext fix wrapper is ignored here. Its effect comes through
     * getDisableFragmentGetContextFix on the singleton component instead.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_HttpClientModule(
        HiltWrapper_HttpClientModule hiltWrapper_HttpClientModule) {
      Preconditions.checkNotNull(hiltWrapper_HttpClientModule);
      return this;
    }

    @Deprecated
    public Builder httpClientModule(HttpClientModule httpClientModule) {
      Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_JsonModule(HiltWrapper_JsonModule hiltWrapper_JsonModule) {
      Preconditions.checkNotNull(hiltWrapper_JsonModule);
      return this;
    }

    @Deprecated
    public Builder jsonModule(JsonModule jsonModule) {
      Preconditions.checkNotNull(jsonModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_LifecycleModule(
        HiltWrapper_LifecycleModule hiltWrapper_LifecycleModule) {
      Preconditions.checkNotNull(hiltWrapper_LifecycleModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_LogModule(HiltWrapper_LogModule hiltWrapper_LogModule) {
      Preconditions.checkNotNull(hiltWrapper_LogModule);
      return this;
    }

    @Deprecated
    public Builder logModule(LogModule logModule) {
      Preconditions.checkNotNull(logModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_NotificationModule(
        HiltWrapper_NotificationModule hiltWrapper_NotificationModule) {
      Preconditions.checkNotNull(hiltWrapper_NotificationModule);
      return this;
    }

    @Deprecated
    public Builder notificationModule(NotificationModule notificationModule) {
      Preconditions.checkNotNull(notificationModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_UtilityModule(
        HiltWrapper_UtilityModule hiltWrapper_UtilityModule) {
      Preconditions.checkNotNull(hiltWrapper_UtilityModule);
      return this;
    }

    @Deprecated
    public Builder utilityModule(UtilityModule utilityModule) {
      Preconditions.checkNotNull(utilityModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_VideoModule(HiltWrapper_VideoModule hiltWrapper_VideoModule) {
      Preconditions.checkNotNull(hiltWrapper_VideoModule);
      return this;
    }

    @Deprecated
    public Builder videoModule(VideoModule videoModule) {
      Preconditions.checkNotNull(videoModule);
      return this;
    }

    /**
     * The worker-factory wrapper is ignored. hiltWorkerFactory() calls the module's static factory
     * directly.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Interceptors come from a static call in setOfInterceptor(), so this instance is never read.
     */
    @Deprecated
    public Builder interceptorsModule(InterceptorsModule interceptorsModule) {
      Preconditions.checkNotNull(interceptorsModule);
      return this;
    }

    @Deprecated
    public Builder mvpdManagerModule(MvpdManagerModule mvpdManagerModule) {
      Preconditions.checkNotNull(mvpdManagerModule);
      return this;
    }

    @Deprecated
    public Builder navigationModule(NavigationModule navigationModule) {
      Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Produces the singleton component. If build() is called twice on one builder, the result is
     * two independent graphs that share the same three module objects but have separate memoized
     * providers.
     */
    public SnyApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called. Without the context, most bindings could not be constructed.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // A default module is created only when none was supplied. It is also written back to the
      // field, so a later build() on the same builder reuses this default.
      if (convivaModule == null) {
        this.convivaModule = new ConvivaModule();
      }
      if (freewheelModule == null) {
        this.freewheelModule = new FreewheelModule();
      }
      return new SingletonCImpl(applicationContextModule, convivaModule, freewheelModule);
    }
  }

  /**
   * Builds an activity-retained component. The only input is the singleton parent, so build()
   * needs no precondition and returns a fresh component on each call.
   */
  private static final class ActivityRetainedCBuilder implements SnyApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public SnyApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the Activity for a new activity component. The parent references are fixed at
   * construction, and only the activity is set later.
   */
  private static final class ActivityCBuilder implements SnyApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null at once. Otherwise build() would fail later with a less specific error.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException if activity() was never called. The activity is passed on to
     * the component, which does not keep it.
     */
    @Override
    public SnyApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds fragment components under one activity component. It carries all three ancestors so
   * that the fragment component can reach singleton, retained and activity scope.
   */
  private static final class FragmentCBuilder implements SnyApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * A Fragment must have been set. Each build() call produces a separate FragmentCImpl that
     * shares its ancestors.
     */
    @Override
    public SnyApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds plain view components that hang off an activity and have no fragment ancestor.
   */
  private static final class ViewCBuilder implements SnyApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws if view() was not called. ViewCImpl receives the view but exposes nothing built from
     * it.
     */
    @Override
    public SnyApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Like ViewCBuilder, but it also carries a fragment component, so the views it produces sit
   * under that fragment's scope.
   */
  private static final class ViewWithFragmentCBuilder implements SnyApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SnyApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Collects the two per-view-model inputs that Hilt supplies when a view model is created. One
   * builder is made per factory or per getViewModelComponentBuilder() call.
   */
  private static final class ViewModelCBuilder implements SnyApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both inputs are required, and they are checked in order, so when both are missing the
     * SavedStateHandle error is the one reported. Each build() creates a new ViewModelCImpl that
     * holds its own set of 21 providers.
     */
    @Override
    public SnyApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component for a given Service. Its only parent is the singleton component;
   * there is no activity scope above a service.
   */
  private static final class ServiceCBuilder implements SnyApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if service() was not called first.
     */
    @Override
    public SnyApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * View component under a fragment. It stores its four ancestors, does not keep the view
   * argument, and adds no bindings or inject methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends SnyApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-scoped component. It builds view-with-fragment children, lends the activity's
   * view-model factory to its fragment, and injects VideoPlayerFragment.
   */
  private static final class FragmentCImpl extends SnyApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's view models use the same 21-key set and
     * the same retained parent as the activity's. The activity side creates a new factory on each
     * call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Hands this fragment component to the child builder as the fourth ancestor, so views inside
     * the fragment sit below it in scope.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The public inject method forwards to a private helper that sets the fields and returns the
     * same instance.
     */
    @Override
    public void injectVideoPlayerFragment(VideoPlayerFragment arg0) {
      injectVideoPlayerFragment2(arg0);
    }

    /**
     * Sets six fields in order. Conviva, AppInfo, MvpdManager and DispatcherProvider come from
     * memoized singleton providers, so every fragment shares one object of each. FreewheelManager
     * and the analytics event manager come from direct method calls made on each injection.
     */
    private VideoPlayerFragment injectVideoPlayerFragment2(VideoPlayerFragment instance) {
      VideoPlayerFragment_MembersInjector.injectConvivaAnalyticsManager(instance, singletonCImpl.provideConvivaAnalyticsProvider.get());
      VideoPlayerFragment_MembersInjector.injectAppInfo(instance, singletonCImpl.providesAppInfo$core_releaseProvider.get());
      VideoPlayerFragment_MembersInjector.injectMvpdManager(instance, singletonCImpl.providesMvpdManagerProvider.get());
      // freewheelManager() is not wrapped in DoubleCheck. FreewheelModule's adManager method
      // therefore runs again for every fragment injected.
      VideoPlayerFragment_MembersInjector.injectFwManager(instance, singletonCImpl.freewheelManager());
      VideoPlayerFragment_MembersInjector.injectEventManager(instance, AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics());
      VideoPlayerFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatcherProvider.get());
      return instance;
    }
  }

  /**
   * View component under an activity but not under a fragment. It keeps its ancestors only and
   * adds no bindings.
   */
  private static final class ViewCImpl extends SnyApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-scoped component. It builds fragment and view child components, creates the
   * view-model factory from the key set and a view-model builder, and injects the members of
   * LiveVideoActivity, MainActivity and VodActivity.
   */
  private static final class ActivityCImpl extends SnyApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectLiveVideoActivity(LiveVideoActivity arg0) {
      injectLiveVideoActivity2(arg0);
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @Override
    public void injectVodActivity(VodActivity arg0) {
      injectVodActivity2(arg0);
    }

    /**
     * The body is empty, so injecting a TvVideoPlayerActivity sets no fields from this component.
     */
    @Override
    public void injectTvVideoPlayerActivity(TvVideoPlayerActivity arg0) {
    }

    /**
     * Also empty: VideoPlayerActivity gets no fields from this component.
     */
    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity arg0) {
    }

    /**
     * Creates a new factory on each call. It pairs the view-model key set with a new
     * ViewModelCBuilder bound to this activity's retained component, so view models created
     * through it draw use cases from that retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns 21 keys, one from each view model's KeyModule. The factory consults this set to
     * decide which view-model classes go through the Hilt map, so a key missing here would send
     * that class down the default creation path even though the map holds a provider for it.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AccountValidationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AgreementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FirebaseAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), tv.sny.feature.mvpdprovidersignin.MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), tv.sny.feature.mvpdprovidersignout.MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlaylistViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpdateEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WatchViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * A new builder each time. Callers must supply SavedStateHandle and ViewModelLifecycle before
     * build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * LiveVideoActivity receives the singleton-scoped ConvivaAnalyticsManager and AppInfo, the
     * same objects that VodActivity and VideoPlayerFragment receive.
     */
    private LiveVideoActivity injectLiveVideoActivity2(LiveVideoActivity instance) {
      LiveVideoActivity_MembersInjector.injectConvivaAnalyticsManager(instance, singletonCImpl.provideConvivaAnalyticsProvider.get());
      LiveVideoActivity_MembersInjector.injectAppInfo(instance, singletonCImpl.providesAppInfo$core_releaseProvider.get());
      return instance;
    }

    /**
     * The navigation manager comes from a static provider call made on each injection, not from a
     * memoized field in this graph.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectNavigationManager(instance, NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager());
      return instance;
    }

    /**
     * VodActivity gets Conviva and AppInfo from memoized providers and the event manager from a
     * static call. The fields are set in the order shown.
     */
    private VodActivity injectVodActivity2(VodActivity instance) {
      VodActivity_MembersInjector.injectConvivaAnalyticsManager(instance, singletonCImpl.provideConvivaAnalyticsProvider.get());
      VodActivity_MembersInjector.injectEventManager(instance, AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics());
      VodActivity_MembersInjector.injectAppInfo(instance, singletonCImpl.providesAppInfo$core_releaseProvider.get());
      return instance;
    }
  }

  /**
   * One instance per view model being created. It holds the SavedStateHandle for that view model
   * and 21 providers. None of the providers is wrapped in DoubleCheck, so each get() constructs a
   * new view model of its type.
   */
  private static final class ViewModelCImpl extends SnyApp_HiltComponents.ViewModelC {
    /**
     * Kept because LiveViewModel, the signin MvpdProviderViewModel and VideoPlayerViewModel (ids
     * 5, 7 and 19) take this handle as a constructor argument.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AccountValidationViewModel> accountValidationViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AgreementViewModel> agreementViewModelProvider;

    private Provider<FirebaseAnalyticsViewModel> firebaseAnalyticsViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<LiveViewModel> liveViewModelProvider;

    private Provider<MvpdProviderViewModel> mvpdProviderViewModelProvider;

    private Provider<tv.sny.feature.mvpdprovidersignin.MvpdProviderViewModel> mvpdProviderViewModelProvider2;

    private Provider<tv.sny.feature.mvpdprovidersignout.MvpdProviderViewModel> mvpdProviderViewModelProvider3;

    private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PlaylistViewModel> playlistViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<UpdateEmailValidationViewModel> updateEmailValidationViewModelProvider;

    private Provider<UpdateEmailViewModel> updateEmailViewModelProvider;

    private Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    private Provider<WatchViewModel> watchViewModelProvider;

    /**
     * Receives the retained parent and the two per-view-model inputs collected by
     * ViewModelCBuilder.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Must come after singletonCImpl and activityRetainedCImpl are assigned. initialize() passes
      // those fields to each SwitchingProvider, and running it earlier would leave the providers
      // holding nulls.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates the 21 providers with ids 0 to 20. Each id must match a case label in
     * SwitchingProvider.get(); if an id and its field drift apart, the wrong view model comes back
     * or an AssertionError is thrown.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountValidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.agreementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.firebaseAnalyticsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.liveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mvpdProviderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mvpdProviderViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.mvpdProviderViewModelProvider3 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.notificationSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.playlistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.updateEmailValidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.updateEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.videoPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.watchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    /**
     * Builds a new map on each call. Keys are fully qualified class names, so the three
     * MvpdProviderViewModel classes in different packages stay separate. The raw Provider casts
     * let typed providers fit Provider<ViewModel>. Guava's builder throws at build() if two
     * entries share a key, and the expected size of 21 matches the 21 put calls.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(21).put("tv.sny.feature.accountvalidation.AccountValidationViewModel", ((Provider) accountValidationViewModelProvider)).put("tv.sny.feature.account.viewmodel.AccountViewModel", ((Provider) accountViewModelProvider)).put("tv.sny.feature.agreement.AgreementViewModel", ((Provider) agreementViewModelProvider)).put("tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel", ((Provider) firebaseAnalyticsViewModelProvider)).put("tv.sny.feature.forgotpassword.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("tv.sny.feature.livevideo.LiveViewModel", ((Provider) liveViewModelProvider)).put("tv.sny.feature.account.viewmodel.MvpdProviderViewModel", ((Provider) mvpdProviderViewModelProvider)).put("tv.sny.feature.mvpdprovidersignin.MvpdProviderViewModel", ((Provider) mvpdProviderViewModelProvider2)).put("tv.sny.feature.mvpdprovidersignout.MvpdProviderViewModel", ((Provider) mvpdProviderViewModelProvider3)).put("tv.sny.feature.notificationsettings.NotificationSettingsViewModel", ((Provider) notificationSettingsViewModelProvider)).put("tv.sny.feature.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("tv.sny.feature.playlist.PlaylistViewModel", ((Provider) playlistViewModelProvider)).put("tv.sny.feature.resetpassword.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("tv.sny.feature.schedule.ScheduleViewModel", ((Provider) scheduleViewModelProvider)).put("tv.sny.feature.signin.SignInViewModel", ((Provider) signInViewModelProvider)).put("tv.sny.feature.signup.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("tv.sny.feature.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewModel", ((Provider) updateEmailValidationViewModelProvider)).put("tv.sny.feature.updateemail.UpdateEmailViewModel", ((Provider) updateEmailViewModelProvider)).put("tv.sny.feature.debugvod.VideoPlayerViewModel", ((Provider) videoPlayerViewModelProvider)).put("tv.sny.feature.watch.viewmodel.WatchViewModel", ((Provider) watchViewModelProvider)).build();
    }

    /**
     * Maps an id to one view-model constructor call. All 21 providers share this class. Singleton
     * dependencies are read through singletonCImpl, and use cases are requested fresh from
     * activityRetainedCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Valid range is 0 to 20, matching the assignments in initialize().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 13 builds a ScheduleViewModel from the singleton's memoized
        // DispatcherProvider and a GetScheduleUseCase newly made by
        // activityRetainedCImpl.getScheduleUseCase(). A second get() repeats both steps and
        // returns a different view model.
        switch (id) {
          case 0: // tv.sny.feature.accountvalidation.AccountValidationViewModel 
          // Each of the two auth use cases is built on demand from the shared dispatcher and
          // AuthManager. The DataStoreManager is the single memoized instance.
          return (T) new AccountValidationViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.getAccountValidationUseCase(), activityRetainedCImpl.getResendSignUpCodeUseCase(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), singletonCImpl.provideDataStoreManagerProvider.get());

          case 1: // tv.sny.feature.account.viewmodel.AccountViewModel 
          // The four calls on activityRetainedCImpl each build a new use case, and all of them
          // share the same memoized AuthManager.
          return (T) new AccountViewModel(singletonCImpl.provideDispatcherProvider.get(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), activityRetainedCImpl.getUserAuthStatus(), activityRetainedCImpl.deleteAccountUseCase(), activityRetainedCImpl.signOutUseCase(), singletonCImpl.providesAppInfo$core_releaseProvider.get());

          case 2: // tv.sny.feature.agreement.AgreementViewModel 
          return (T) new AgreementViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.getAgreementUseCase());

          case 3: // tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel 
          // The analytics object comes from a static factory call each time a
          // FirebaseAnalyticsViewModel is built.
          return (T) new FirebaseAnalyticsViewModel(AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics());

          case 4: // tv.sny.feature.forgotpassword.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.getForgotPasswordUseCase(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager());

          case 5: // tv.sny.feature.livevideo.LiveViewModel 
          // The only inputs specific to this view model are its own savedStateHandle and the
          // application context taken from the module. The crash logger and MvpdManager are
          // singletons, and the banner ad comes from a static call.
          return (T) new LiveViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideDispatcherProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCrashLoggerProvider.get(), AdsModule_ProvidesBannerAdFactory.providesBannerAd(), singletonCImpl.providesMvpdManagerProvider.get());

          case 6: // tv.sny.feature.account.viewmodel.MvpdProviderViewModel 
          return (T) new MvpdProviderViewModel(singletonCImpl.provideDispatcherProvider.get(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), singletonCImpl.providesMvpdManagerProvider.get());

          case 7: // tv.sny.feature.mvpdprovidersignin.MvpdProviderViewModel 
          // Signin variant of MvpdProviderViewModel. It differs from the account and signout
          // variants by taking the saved-state handle and the analytics object.
          return (T) new tv.sny.feature.mvpdprovidersignin.MvpdProviderViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesMvpdManagerProvider.get(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics());

          case 8: // tv.sny.feature.mvpdprovidersignout.MvpdProviderViewModel 
          return (T) new tv.sny.feature.mvpdprovidersignout.MvpdProviderViewModel(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesMvpdManagerProvider.get(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager());

          case 9: // tv.sny.feature.notificationsettings.NotificationSettingsViewModel 
          // Six notification use cases are built in a row. Five of them each call
          // singletonCImpl.notificationClient(), so this view model holds several separately made
          // NotificationClient objects that share the same memoized data sources.
          return (T) new NotificationSettingsViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.unsubscribeAllTopicsUseCase(), activityRetainedCImpl.checkNotificationChannelStatusUseCase(), activityRetainedCImpl.notificationSettingsStatusUseCase(), activityRetainedCImpl.subscriptionTopicUseCase(), activityRetainedCImpl.unsubscriptionTopicUseCase(), activityRetainedCImpl.loadNotificationSettingsUseCase());

          case 10: // tv.sny.feature.onboarding.OnboardingViewModel 
          return (T) new OnboardingViewModel(singletonCImpl.provideDispatcherProvider.get(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), singletonCImpl.provideDataStoreManagerProvider.get());

          case 11: // tv.sny.feature.playlist.PlaylistViewModel 
          // Has the widest argument list here, at ten. getScheduleUseCase() and freewheelManager()
          // run again for every PlaylistViewModel, while MvpdManager and ConvivaAnalyticsManager
          // are shared.
          return (T) new PlaylistViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.getPlaylistUseCase(), activityRetainedCImpl.getStreamAuthorizationUseCase(), activityRetainedCImpl.getScheduleUseCase(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.freewheelManager(), singletonCImpl.providesMvpdManagerProvider.get(), singletonCImpl.provideConvivaAnalyticsProvider.get(), AdsModule_ProvidesBannerAdFactory.providesBannerAd());

          case 12: // tv.sny.feature.resetpassword.ResetPasswordViewModel 
          // GetForgotPasswordUseCase is also used by ForgotPasswordViewModel (id 4). The two view
          // models get separate instances because the use case is rebuilt on each request.
          return (T) new ResetPasswordViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.getResetPasswordUseCase(), activityRetainedCImpl.getForgotPasswordUseCase(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager());

          case 13: // tv.sny.feature.schedule.ScheduleViewModel 
          return (T) new ScheduleViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.getScheduleUseCase());

          case 14: // tv.sny.feature.signin.SignInViewModel 
          return (T) new SignInViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.getSignInUseCase(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), singletonCImpl.provideDataStoreManagerProvider.get(), AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics());

          case 15: // tv.sny.feature.signup.SignUpViewModel 
          return (T) new SignUpViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.getSignUpUseCase(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), singletonCImpl.provideDataStoreManagerProvider.get(), AnalyticsModule_ProvidesAnalyticsFactory.providesAnalytics());

          case 16: // tv.sny.feature.splash.SplashViewModel 
          // Draws on both levels: getPlaylistUseCase from the retained component, and the
          // update-status, Adobe MVPD config and Fw MVPD hash use cases from the singleton. The
          // last two use cases are rebuilt each time, but their repositories are memoized.
          return (T) new SplashViewModel(NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), singletonCImpl.provideDataStoreManagerProvider.get(), activityRetainedCImpl.getPlaylistUseCase(), singletonCImpl.getUpdateStatusUseCase(), singletonCImpl.providesAppInfo$core_releaseProvider.get(), singletonCImpl.getAdobeMvpdConfigUseCase(), singletonCImpl.getFwMvpdHashUseCase(), singletonCImpl.providesMvpdManagerProvider.get(), singletonCImpl.providesCrashLoggerProvider.get());

          case 17: // tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewModel 
          return (T) new UpdateEmailValidationViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.getUpdateEmailValidationUseCase(), activityRetainedCImpl.getResendUpdateEmailCodeUseCase(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager(), singletonCImpl.provideDataStoreManagerProvider.get());

          case 18: // tv.sny.feature.updateemail.UpdateEmailViewModel 
          return (T) new UpdateEmailViewModel(singletonCImpl.provideDispatcherProvider.get(), activityRetainedCImpl.updateEmailUseCase(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager());

          case 19: // tv.sny.feature.debugvod.VideoPlayerViewModel 
          // getVideosUseCase() is a singleton-level method, unlike most use cases here, yet it is
          // still rebuilt on each call. Its VideoRepository is memoized.
          return (T) new VideoPlayerViewModel(viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.freewheelManager(), singletonCImpl.getVideosUseCase(), singletonCImpl.providesMvpdManagerProvider.get());

          case 20: // tv.sny.feature.watch.viewmodel.WatchViewModel 
          return (T) new WatchViewModel(singletonCImpl.provideDispatcherProvider.get(), NavigationModule_ProvideNavigationManagerFactory.provideNavigationManager());

          // Reached only if an id outside 0 to 20 was passed to a provider, which means
          // initialize() and this switch no longer agree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component. Its only memoized binding is the ActivityRetainedLifecycle, while
   * the many private methods build a new use case on each call from singleton-scoped dependencies.
   * View models created under this component call those methods directly.
   */
  private static final class ActivityRetainedCImpl extends SnyApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference handed to child builders and to SwitchingProvider, so those receive the same
     * object as the parent fields refer to.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize(). Reading it before the constructor's initialize() call would
     * give null.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    /**
     * Typical use-case method: a static module call with the memoized DispatcherProvider and
     * AuthManager. Nothing is cached, so two view models that call this get two different use
     * cases.
     */
    private GetAccountValidationUseCase getAccountValidationUseCase() {
      return UserDomainModule_ProvideGetAccountValidationUseCaseFactory.provideGetAccountValidationUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    private GetResendSignUpCodeUseCase getResendSignUpCodeUseCase() {
      return UserDomainModule_ProvideGetResendSignUpCodeUseCaseFactory.provideGetResendSignUpCodeUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    private GetUserAuthStatus getUserAuthStatus() {
      return UserDomainModule_ProvidesGetUserAuthStatusFactory.providesGetUserAuthStatus(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    private DeleteAccountUseCase deleteAccountUseCase() {
      return UserDomainModule_ProvideDeleteAccountUseCaseFactory.provideDeleteAccountUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    private SignOutUseCase signOutUseCase() {
      return UserDomainModule_ProvidesSignOutUseCaseFactory.providesSignOutUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    /**
     * Needs both the config repository and the agreement repository. Both are memoized, so every
     * GetAgreementUseCase shares the same pair.
     */
    private GetAgreementUseCase getAgreementUseCase() {
      return AgreementDomainModule_ProvideGetAgreementUseCaseFactory.provideGetAgreementUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesConfigRepositoryProvider.get(), singletonCImpl.providesAgreementRepositoryProvider.get());
    }

    private GetForgotPasswordUseCase getForgotPasswordUseCase() {
      return UserDomainModule_ProvideGetForgotPasswordUseCaseFactory.provideGetForgotPasswordUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    /**
     * notificationClient() is not memoized. Each unsubscribe-all use case therefore gets a
     * NotificationClient assembled anew, including a new EndpointService.
     */
    private UnsubscribeAllTopicsUseCase unsubscribeAllTopicsUseCase() {
      return NotificationSettingsModule_ProvideUnsubscribeAllTopicsUseCaseFactory.provideUnsubscribeAllTopicsUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.notificationClient());
    }

    private CheckNotificationChannelStatusUseCase checkNotificationChannelStatusUseCase() {
      // The factory is named ...Result but returns the use case. It needs only the dispatcher and
      // a notification client, without the DataStoreManager.
      return NotificationSettingsModule_ProvideCheckNotificationChannelStatusResultFactory.provideCheckNotificationChannelStatusResult(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.notificationClient());
    }

    private NotificationSettingsStatusUseCase notificationSettingsStatusUseCase() {
      return NotificationSettingsModule_ProvideNotificationSettingsStatusUseCaseFactory.provideNotificationSettingsStatusUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.notificationClient());
    }

    private SubscriptionTopicUseCase subscriptionTopicUseCase() {
      return NotificationSettingsModule_ProvideSubscriptionTopicUseCaseFactory.provideSubscriptionTopicUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.notificationClient());
    }

    private UnsubscriptionTopicUseCase unsubscriptionTopicUseCase() {
      return NotificationSettingsModule_ProvideUnsubscriptionTopicUseCaseFactory.provideUnsubscriptionTopicUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.notificationClient());
    }

    private LoadNotificationSettingsUseCase loadNotificationSettingsUseCase() {
      // The only notification-settings use case here that does not take a NotificationClient. It
      // reads through the DataStoreManager alone.
      return NotificationSettingsModule_ProvideLoadNotificationsSettingsUseCaseFactory.provideLoadNotificationsSettingsUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.provideDataStoreManagerProvider.get());
    }

    private GetPlaylistUseCase getPlaylistUseCase() {
      // Built from PlaylistDomainModule's factory with the config and playlist repositories.
      // SplashViewModel and PlaylistViewModel each call it and get separate instances.
      return PlaylistDomainModule_ProvideGetVideoUseCaseFactory.provideGetVideoUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesConfigRepositoryProvider.get(), singletonCImpl.providesPlaylistRepositoryProvider.get());
    }

    private GetStreamAuthorizationUseCase getStreamAuthorizationUseCase() {
      // Combines the config repository with the stream repository. The StreamRepository is
      // memoized even though it depends only on a service.
      return StreamModule_ProvideGetStreamAuthorizeUseCaseFactory.provideGetStreamAuthorizeUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesConfigRepositoryProvider.get(), singletonCImpl.providesStreamRepositoryProvider.get());
    }

    private GetScheduleUseCase getScheduleUseCase() {
      // Besides the dispatcher and the two repositories, it receives a local date-time provider
      // that is fetched from UtilityModule on every call.
      return ScheduleDomainModule_ProvideGetScheduleUseCaseFactory.provideGetScheduleUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesConfigRepositoryProvider.get(), singletonCImpl.providesScheduleRepositoryProvider.get(), UtilityModule_ProvidesLocalDateTimeProviderFactory.providesLocalDateTimeProvider());
    }

    private GetResetPasswordUseCase getResetPasswordUseCase() {
      return UserDomainModule_ProvideGetResetPasswordUseCaseFactory.provideGetResetPasswordUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    private GetSignInUseCase getSignInUseCase() {
      return UserDomainModule_ProvideGetSignInUseCaseFactory.provideGetSignInUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    private GetSignUpUseCase getSignUpUseCase() {
      return UserDomainModule_ProvideGetSignUpUseCaseFactory.provideGetSignUpUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    private GetUpdateEmailValidationUseCase getUpdateEmailValidationUseCase() {
      return UserDomainModule_ProvideGetUpdateEmailValidationUseCaseFactory.provideGetUpdateEmailValidationUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    private GetResendUpdateEmailCodeUseCase getResendUpdateEmailCodeUseCase() {
      return UserDomainModule_ProvideGetResendUpdateEmailCodeUseCaseFactory.provideGetResendUpdateEmailCodeUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    private UpdateEmailUseCase updateEmailUseCase() {
      return UserDomainModule_ProvideUpdateEmailUseCaseFactory.provideUpdateEmailUseCase(singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.providesAuthManagerProvider.get());
    }

    /**
     * DoubleCheck makes the lifecycle lazy and single: the first get() builds it, and later calls,
     * including concurrent ones, return that same object for this retained component.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the memoized lifecycle. Repeated calls on one retained component give the same
     * object, while another retained component gets its own.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A switch provider with a single binding. Only id 0 is ever assigned, and any other value
     * throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static provider call. DoubleCheck in initialize() is what
          // limits it to one per component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. Its only work is injecting SnyMessagingService with the singleton token
   * data source and a notification manager.
   */
  private static final class ServiceCImpl extends SnyApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectSnyMessagingService(SnyMessagingService arg0) {
      injectSnyMessagingService2(arg0);
    }

    /**
     * The TokenDataSource is the memoized singleton that the token fetcher and the notification
     * client also use. notificationManager() runs its factory again on every service injection.
     */
    private SnyMessagingService injectSnyMessagingService2(SnyMessagingService instance) {
      SnyMessagingService_MembersInjector.injectTokenDataSource(instance, singletonCImpl.provideTokenDataSourceProvider.get());
      SnyMessagingService_MembersInjector.injectNotificationManager(instance, singletonCImpl.notificationManager());
      return instance;
    }
  }

  /**
   * Root component that lives as long as the app. Twenty-three fields hold DoubleCheck-wrapped
   * providers, so each of those objects is built once on first use. The private helper methods
   * build unscoped objects such as services, DAOs, use cases and initializers on every call.
   */
  private static final class SingletonCImpl extends SnyApp_HiltComponents.SingletonC {
    /**
     * The context source. Every ApplicationContextModule_ProvideContextFactory.provideContext call
     * in this graph reads from this module.
     */
    private final ApplicationContextModule applicationContextModule;

    private final ConvivaModule convivaModule;

    private final FreewheelModule freewheelModule;

    /**
     * Passed to each SwitchingProvider so that case bodies can read sibling providers and helper
     * methods.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Like every Provider field below, this is assigned in initialize() and returns the same
     * object from each get() for this component's lifetime. AppInfo is id 0 and feeds the config
     * URL, the adbSs string, the non-production flag and several initializers.
     */
    private Provider<AppInfo> providesAppInfo$core_releaseProvider;

    private Provider<FirebaseCrashlytics> providesCrashlyticsProvider;

    private Provider<SnyApplicationLifecycleObserver> provideSnyApplicationLifecycleObserverProvider;

    private Provider<CrashLogger> providesCrashLoggerProvider;

    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<DispatcherProvider> provideDispatcherProvider;

    private Provider<LocalConfigService> providesLocalConfigServiceProvider;

    private Provider<Json> providesJsonProvider;

    /**
     * Assigned after ids 7 and 8 even though its id is 6. Because the providers are lazy, only the
     * id-to-case mapping matters, not the order of assignment.
     */
    private Provider<ConfigRepository> providesConfigRepositoryProvider;

    private Provider<DataStoreManager> provideDataStoreManagerProvider;

    private Provider<TokenDataSource> provideTokenDataSourceProvider;

    private Provider<EndpointDataSource> provideEndpointDataSourceProvider;

    private Provider<ConvivaAnalyticsManager> provideConvivaAnalyticsProvider;

    private Provider<MvpdDataStore> providesMvpdDataStoreProvider;

    private Provider<MvpdManager> providesMvpdManagerProvider;

    private Provider<AuthManager> providesAuthManagerProvider;

    private Provider<Database> providesDatabaseProvider;

    private Provider<AgreementRepository> providesAgreementRepositoryProvider;

    private Provider<PlaylistRepository> providesPlaylistRepositoryProvider;

    private Provider<StreamRepository> providesStreamRepositoryProvider;

    private Provider<ScheduleRepository> providesScheduleRepositoryProvider;

    private Provider<FwMvpdRepository> providesFwMvpdRepositoryProvider;

    private Provider<VideoRepository> provideVideoRepositoryProvider;

    /**
     * Stores the three modules before calling initialize(), so the case bodies that read
     * applicationContextModule, convivaModule or freewheelModule never see null.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        ConvivaModule convivaModuleParam, FreewheelModule freewheelModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.convivaModule = convivaModuleParam;
      this.freewheelModule = freewheelModuleParam;
      initialize(applicationContextModuleParam, convivaModuleParam, freewheelModuleParam);

    }

    /**
     * This and the following Initializable methods are unscoped. Each call to setOfInitializable()
     * builds them all again.
     */
    private Initializable providesAmplifyInitializable() {
      return AmplifyModule_ProvidesAmplifyInitializableFactory.providesAmplifyInitializable(providesAppInfo$core_releaseProvider.get());
    }

    /**
     * Uses the stored ConvivaModule instance, so a module passed to the builder shapes this
     * initializer. A default module is used otherwise.
     */
    private Initializable initializer() {
      return ConvivaModule_InitializerFactory.initializer(convivaModule, providesAppInfo$core_releaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Reading providesCrashlyticsProvider here builds FirebaseCrashlytics on the first call, if
     * nothing has done so earlier.
     */
    private Initializable providesInitializable() {
      return CrashlyticsModule_ProvidesInitializableFactory.providesInitializable(providesAppInfo$core_releaseProvider.get(), providesCrashlyticsProvider.get());
    }

    /**
     * Wraps the memoized SnyApplicationLifecycleObserver. ConfigRepository (id 6) receives the
     * same observer object.
     */
    private Initializable provideApplicationLifecycleObserverInitializer() {
      return LifecycleModule_Companion_ProvideApplicationLifecycleObserverInitializerFactory.provideApplicationLifecycleObserverInitializer(provideSnyApplicationLifecycleObserverProvider.get());
    }

    /**
     * ImmutableSet.copyOf drops equal entries, so if the module returns the same Antilog twice,
     * the log initializer sees it once.
     */
    private Set<Antilog> setOfAntilog() {
      return ImmutableSet.<Antilog>copyOf(LogModule_ProvidesAntilogsFactory.providesAntilogs());
    }

    /**
     * Needs the crash logger. On first use that builds FirebaseCrashlytics (id 1) and then the
     * CrashLogger (id 3).
     */
    private Initializable provideLogInitializer() {
      return LogModule_ProvideLogInitializerFactory.provideLogInitializer(setOfAntilog(), providesCrashLoggerProvider.get());
    }

    /**
     * Derived from AppInfo on every call. It is read only when ConfigRepository is first built, so
     * the value is fixed at that moment.
     */
    private String configUrl() {
      return ApiModule_ProvidesConfigUrlFactory.providesConfigUrl(providesAppInfo$core_releaseProvider.get());
    }

    private String adbSs() {
      return ApiModule_ProvidesAdbSsFactory.providesAdbSs(providesAppInfo$core_releaseProvider.get());
    }

    /**
     * Called on the module's static INSTANCE instead of through a factory class. The resulting
     * string is passed as ConfigRepository's fourth argument.
     */
    private String nonProductionEnvironment() {
      return ApiModule.INSTANCE.providesNonProductionEnvironment(providesAppInfo$core_releaseProvider.get());
    }

    /**
     * Copied into an immutable set, which removes duplicate interceptors. It is rebuilt for each
     * HttpClient.
     */
    private Set<Interceptor> setOfInterceptor() {
      return ImmutableSet.<Interceptor>copyOf(InterceptorsModule_ProvidesInterceptorsFactory.providesInterceptors());
    }

    /**
     * Not memoized: every snyApi() call runs providesHttpClient again with a fresh interceptor set
     * and the shared Json. The config, agreement, playlist, stream, schedule and Fw MVPD services
     * therefore each sit on their own client.
     */
    private HttpClient httpClient() {
      return HttpClientModule_ProvidesHttpClientFactory.providesHttpClient(setOfInterceptor(), providesJsonProvider.get());
    }

    /**
     * Each service factory below calls this, so each service receives its own SnyApi built over
     * its own HttpClient.
     */
    private SnyApi snyApi() {
      return ApiModule_ProvidesSnyApiFactory.providesSnyApi(httpClient());
    }

    private ConfigService configService() {
      return ApiModule_ProvidesConfigServiceFactory.providesConfigService(snyApi());
    }

    /**
     * Built each time provideEndpointServiceInitializer() runs. It reads the memoized
     * ConfigRepository, so building it also triggers construction of that repository and its
     * dependencies.
     */
    private GetNotificationsEndpointUseCase getNotificationsEndpointUseCase() {
      return ConfigModule_ProvideGetNotificationsEndpointUseCaseFactory.provideGetNotificationsEndpointUseCase(provideDispatcherProvider.get(), providesConfigRepositoryProvider.get());
    }

    private EndpointService endpointService() {
      return NotificationModule_ProvideEndpointServiceFactory.provideEndpointService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providesAppInfo$core_releaseProvider.get(), provideDataStoreManagerProvider.get());
    }

    /**
     * Assembled on every call from the context, the DataStoreManager, the token and endpoint data
     * sources, and a new EndpointService. Only the data sources and the DataStoreManager are
     * shared between callers.
     */
    private NotificationClient notificationClient() {
      return NotificationModule_ProvideNotificationClientFactory.provideNotificationClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDataStoreManagerProvider.get(), provideTokenDataSourceProvider.get(), provideEndpointDataSourceProvider.get(), endpointService());
    }

    /**
     * The fetcher shares the singleton TokenDataSource with SnyMessagingService, so tokens stored
     * through one are visible to the other through that shared object.
     */
    private TokenFetcher tokenFetcher() {
      return NotificationModule_ProvideTokenFetcherFactory.provideTokenFetcher(providesCoroutineScopeProvider.get(), provideDispatcherProvider.get(), provideTokenDataSourceProvider.get());
    }

    /**
     * Needs the app-wide CoroutineScope, the notifications-endpoint use case, a new
     * NotificationClient and a new TokenFetcher. Building it reaches deep into the graph,
     * including the ConfigRepository.
     */
    private Initializable provideEndpointServiceInitializer() {
      return NotificationModule_ProvideEndpointServiceInitializerFactory.provideEndpointServiceInitializer(providesCoroutineScopeProvider.get(), getNotificationsEndpointUseCase(), notificationClient(), tokenFetcher());
    }

    /**
     * The expected size of 8 is only a capacity hint; there are seven single adds plus whatever
     * the AppInitializersModule set contributes. Entries equal under equals() are kept once.
     * ImmutableSet keeps insertion order, so iteration goes ads, Amplify, Conviva, the module's
     * set, Crashlytics, lifecycle observer, log, then endpoint service.
     */
    private Set<Initializable> setOfInitializable() {
      return ImmutableSet.<Initializable>builderWithExpectedSize(8).add(AdsModule_ProvideAdInitializableFactory.provideAdInitializable()).add(providesAmplifyInitializable()).add(initializer()).addAll(AppInitializersModule_ProvidesInitializablesFactory.providesInitializables()).add(providesInitializable()).add(provideApplicationLifecycleObserverInitializer()).add(provideLogInitializer()).add(provideEndpointServiceInitializer()).build();
    }

    /**
     * Wraps the whole set into one Initializable that SnyApp receives. Calling this builds every
     * initializer listed in setOfInitializable().
     */
    private Initializable appInitializableInitializable() {
      return AppInitializersModule_ProvideAppInitializersFactory.provideAppInitializers(setOfInitializable());
    }

    /**
     * The map of worker factories is empty, so the resulting HiltWorkerFactory has no worker
     * bindings from this graph.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
    }

    /**
     * Passes the stored FreewheelModule and the application context to adManager on every call.
     * Fragments and view models each get the result of a separate call.
     */
    private FreewheelManager freewheelManager() {
      return FreewheelModule_AdManagerFactory.adManager(freewheelModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * All four DAO methods read the same memoized Database (id 17). The DAO objects are rebuilt on
     * each call, but they sit on one database.
     */
    private AgreementDao agreementDao() {
      return DaoModule_ProvidesAgreementDaoFactory.providesAgreementDao(providesDatabaseProvider.get());
    }

    private AgreementService agreementService() {
      return ApiModule_ProvidesAgreementServiceFactory.providesAgreementService(snyApi());
    }

    private PlaylistDao playlistDao() {
      return DaoModule_ProvidesPlaylistDaoFactory.providesPlaylistDao(providesDatabaseProvider.get());
    }

    private PlaylistService playlistService() {
      return ApiModule_ProvidesPlaylistServiceFactory.providesPlaylistService(snyApi());
    }

    private StreamService streamService() {
      return ApiModule_ProvidesStreamServiceFactory.providesStreamService(snyApi());
    }

    private ScheduleDao scheduleDao() {
      return DaoModule_ProvidesScheduleDaoFactory.providesScheduleDao(providesDatabaseProvider.get());
    }

    private ScheduleService scheduleService() {
      return ApiModule_ProvidesScheduleServiceFactory.providesScheduleService(snyApi());
    }

    /**
     * The update-status, Adobe MVPD config and Fw MVPD hash use cases all read the one memoized
     * ConfigRepository. Each is rebuilt whenever SplashViewModel is created.
     */
    private GetUpdateStatusUseCase getUpdateStatusUseCase() {
      return ConfigModule_ProvidesGetUpdateStatusUseCaseFactory.providesGetUpdateStatusUseCase(provideDispatcherProvider.get(), providesConfigRepositoryProvider.get());
    }

    private GetAdobeMvpdConfigUseCase getAdobeMvpdConfigUseCase() {
      return MvpdManagerModule_Companion_ProvidesAdobeMvpdConfigUseCaseFactory.providesAdobeMvpdConfigUseCase(provideDispatcherProvider.get(), providesConfigRepositoryProvider.get());
    }

    private FwMvpdService fwMvpdService() {
      return ApiModule_ProvidesFwMvpdServiceFactory.providesFwMvpdService(snyApi());
    }

    /**
     * Besides the config repository, it needs the memoized FwMvpdRepository. That repository's
     * first build creates an fwMvpdService, and with it a new HttpClient.
     */
    private GetFwMvpdHashUseCase getFwMvpdHashUseCase() {
      return MvpdManagerModule_Companion_ProvidesFwMvpdUseCaseFactory.providesFwMvpdUseCase(provideDispatcherProvider.get(), providesConfigRepositoryProvider.get(), providesFwMvpdRepositoryProvider.get());
    }

    private VideoDao videoDao() {
      return DaoModule_ProvidesVideoDaoFactory.providesVideoDao(providesDatabaseProvider.get());
    }

    /**
     * Rebuilt for each VideoPlayerViewModel. The VideoRepository underneath is shared.
     */
    private GetVideosUseCase getVideosUseCase() {
      return VideoModule_ProvideGetVideoUseCaseFactory.provideGetVideoUseCase(provideDispatcherProvider.get(), provideVideoRepositoryProvider.get());
    }

    /**
     * Named as a builder factory but returns a NotificationManager. It is rebuilt on each
     * SnyMessagingService injection.
     */
    private NotificationManager notificationManager() {
      return NotificationModule_ProvidesNotificationBuilderFactory.providesNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Only wraps each SwitchingProvider in DoubleCheck; nothing is constructed here. The real work
     * happens on the first get() of each provider, in whatever order callers need, and
     * DoubleCheck's locking keeps a single instance when threads race on that first call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ApplicationContextModule applicationContextModuleParam, final ConvivaModule convivaModuleParam,
        final FreewheelModule freewheelModuleParam) {
      this.providesAppInfo$core_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AppInfo>(singletonCImpl, 0));
      this.providesCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 1));
      this.provideSnyApplicationLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider<SnyApplicationLifecycleObserver>(singletonCImpl, 2));
      this.providesCrashLoggerProvider = DoubleCheck.provider(new SwitchingProvider<CrashLogger>(singletonCImpl, 3));
      this.providesCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 4));
      this.provideDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 5));
      this.providesLocalConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<LocalConfigService>(singletonCImpl, 7));
      this.providesJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 8));
      this.providesConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepository>(singletonCImpl, 6));
      this.provideDataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(singletonCImpl, 9));
      this.provideTokenDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<TokenDataSource>(singletonCImpl, 10));
      this.provideEndpointDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<EndpointDataSource>(singletonCImpl, 11));
      this.provideConvivaAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<ConvivaAnalyticsManager>(singletonCImpl, 12));
      this.providesMvpdManagerProvider = DoubleCheck.provider(new SwitchingProvider<MvpdManager>(singletonCImpl, 13));
      this.providesMvpdDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<MvpdDataStore>(singletonCImpl, 14));
      this.providesAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthManager>(singletonCImpl, 15));
      this.providesAgreementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AgreementRepository>(singletonCImpl, 16));
      this.providesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Database>(singletonCImpl, 17));
      this.providesPlaylistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlaylistRepository>(singletonCImpl, 18));
      this.providesStreamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StreamRepository>(singletonCImpl, 19));
      this.providesScheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScheduleRepository>(singletonCImpl, 20));
      this.providesFwMvpdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FwMvpdRepository>(singletonCImpl, 21));
      this.provideVideoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VideoRepository>(singletonCImpl, 22));
    }

    /**
     * Called for the Application object. It delegates to the helper that sets the initializers and
     * the worker factory.
     */
    @Override
    public void injectSnyApp(SnyApp arg0) {
      injectSnyApp2(arg0);
    }

    /**
     * An empty set means no binding in this graph asks to disable the fragment getContext fix.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder, so each build() yields a separate retained component with
     * its own lifecycle object.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * A new ServiceCBuilder on each call, bound to this singleton so that services share its
     * memoized objects.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injecting the app is the point where much of the graph is first built.
     * appInitializableInitializable() pulls AppInfo, Crashlytics, the lifecycle observer, the
     * crash logger, the dispatcher and scope, the DataStoreManager, both notification data sources
     * and, through the endpoint use case, the ConfigRepository with its LocalConfigService, Json
     * and a new HttpClient.
     */
    private SnyApp injectSnyApp2(SnyApp instance) {
      SnyApp_MembersInjector.injectInitializers(instance, appInitializableInitializable());
      SnyApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Switch provider for the 23 singleton bindings, ids 0 to 22. Each case builds its object from
     * the context module, other memoized providers and helper methods. Because every caller
     * reaches it through DoubleCheck, each case runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first providesCrashLoggerProvider.get() runs case 3, which calls
        // providesCrashlyticsProvider.get(). That runs case 1 once, and the result is stored, so
        // the CrashLogger and the Crashlytics initializer share one FirebaseCrashlytics.
        switch (id) {
          case 0: // tv.sny.core.info.AppInfo 
          // AppInfo is built from six static values: app id, build type, version name, version
          // code, debug flag and Crashlytics flag. It has no dependencies, so it is safe for any
          // other case to read.
          return (T) AppInfoModule_ProvidesAppInfo$core_releaseFactory.providesAppInfo$core_release(AppInfoModule_ProvidesAppIdFactory.providesAppId(), AppInfoModule_ProvidesBuildTypeFactory.providesBuildType(), AppInfoModule_ProvidesVersionNameFactory.providesVersionName(), AppInfoModule.INSTANCE.providesVersionCode(), AppInfoModule.INSTANCE.providesIsDebug(), AppInfoModule.INSTANCE.providesIsCrashlyticsEnabled());

          case 1: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          return (T) CrashlyticsModule_ProvidesCrashlyticsFactory.providesCrashlytics();

          case 2: // tv.sny.core.lifecycle.SnyApplicationLifecycleObserver 
          return (T) LifecycleModule_Companion_ProvideSnyApplicationLifecycleObserverFactory.provideSnyApplicationLifecycleObserver();

          case 3: // tv.sny.core.crashlytics.CrashLogger 
          return (T) CrashlyticsModule_ProvidesCrashLoggerFactory.providesCrashLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCrashlyticsProvider.get());

          case 4: // kotlinx.coroutines.CoroutineScope 
          // The scope depends on the dispatcher (id 5), which depends on nothing. Requesting the
          // scope first simply builds the dispatcher inside it.
          return (T) DispatchersModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(singletonCImpl.provideDispatcherProvider.get());

          case 5: // dispatch.core.DispatcherProvider 
          return (T) DispatchersModule_ProvideDispatcherProviderFactory.provideDispatcherProvider();

          case 6: // tv.sny.domain.config.repository.ConfigRepository 
          // Has the widest dependency set among the singletons. It needs the scope (ids 4 and 5),
          // three strings derived from AppInfo (id 0), LocalConfigService (id 7), a ConfigService
          // over a new HttpClient that uses Json (id 8), and the lifecycle observer (id 2). All of
          // these are ready before the repository's factory runs.
          return (T) DataModule_ProvidesConfigRepositoryFactory.providesConfigRepository(singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.configUrl(), singletonCImpl.adbSs(), singletonCImpl.nonProductionEnvironment(), singletonCImpl.providesLocalConfigServiceProvider.get(), singletonCImpl.configService(), singletonCImpl.provideSnyApplicationLifecycleObserverProvider.get());

          case 7: // tv.sny.data.local.config.LocalConfigService 
          // Needs the context, the shared scope and the dispatcher. Building it first builds the
          // dispatcher and scope if they do not exist yet.
          return (T) ConfigModule_ProvidesLocalConfigServiceFactory.providesLocalConfigService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideDispatcherProvider.get());

          case 8: // kotlinx.serialization.json.Json 
          return (T) JsonModule_ProvidesJsonFactory.providesJson();

          case 9: // tv.sny.core.datastore.DataStoreManager 
          // Built from the context alone. Many view models, use cases and the endpoint service
          // share this one DataStoreManager.
          return (T) DataStoreManagerModule_Companion_ProvideDataStoreManagerFactory.provideDataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // tv.sny.data.notification.local.TokenDataSource 
          return (T) NotificationModule_ProvideTokenDataSourceFactory.provideTokenDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // tv.sny.data.notification.local.EndpointDataSource 
          return (T) NotificationModule_ProvideEndpointDataSourceFactory.provideEndpointDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // tv.sny.conviva.ConvivaAnalyticsManager 
          // Uses the stored ConvivaModule, the same instance passed to initializer(), so the
          // analytics manager and the Conviva initializer see one module configuration.
          return (T) ConvivaModule_ProvideConvivaAnalyticsFactory.provideConvivaAnalytics(singletonCImpl.convivaModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // tv.sny.data.mvpd.MvpdManager 
          // MvpdManager needs MvpdDataStore (id 14). The first get() here therefore runs case 14
          // as well, which in turn needs the scope and the dispatcher.
          return (T) MvpdManagerModule_ProvidesMvpdManagerFactory.providesMvpdManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesMvpdDataStoreProvider.get());

          case 14: // tv.sny.data.mvpd.store.MvpdDataStore 
          // Optional.empty() is passed as the fourth argument, so the data store is built with no
          // value for that optional input.
          return (T) MvpdManagerModule_Companion_ProvidesMvpdDataStoreFactory.providesMvpdDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.provideDispatcherProvider.get(), Optional.empty());

          case 15: // tv.sny.data.auth.AuthManager 
          // AuthManager takes no arguments. Every user use case shares this single instance.
          return (T) AmplifyModule_ProvidesAuthManagerFactory.providesAuthManager();

          case 16: // tv.sny.domain.agreement.repository.AgreementRepository 
          // The agreement repository combines the app scope, a DAO over the shared Database (id
          // 17) and an AgreementService with its own HttpClient. Its first build therefore also
          // builds the Database.
          return (T) DataModule_ProvidesAgreementRepositoryFactory.providesAgreementRepository(singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.agreementDao(), singletonCImpl.agreementService());

          case 17: // tv.sny.data.db.Database 
          // The database takes the context, adapters from a static call, and the dispatcher. Every
          // DAO reads this single Database.
          return (T) DBModule_ProvidesDatabaseFactory.providesDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DBModule_ProvidesDatabaseAdaptersFactory.providesDatabaseAdapters(), singletonCImpl.provideDispatcherProvider.get());

          case 18: // tv.sny.domain.playlist.repository.PlaylistRepository 
          return (T) DataModule_ProvidesPlaylistRepositoryFactory.providesPlaylistRepository(singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.playlistDao(), singletonCImpl.playlistService());

          case 19: // tv.sny.domain.stream.repository.StreamRepository 
          // Unlike the agreement, playlist and schedule repositories, the stream repository takes
          // only a service, with no DAO and no scope.
          return (T) DataModule_ProvidesStreamRepositoryFactory.providesStreamRepository(singletonCImpl.streamService());

          case 20: // tv.sny.domain.schedule.repository.ScheduleRepository 
          // Same shape as the agreement and playlist repositories: app scope, a DAO over the
          // shared Database, and its own service.
          return (T) DataModule_ProvidesScheduleRepositoryFactory.providesScheduleRepository(singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.scheduleDao(), singletonCImpl.scheduleService());

          case 21: // tv.sny.domain.config.repository.FwMvpdRepository 
          // Takes the scope and a service but no DAO, so the Fw MVPD data is not stored in the
          // Database from here.
          return (T) DataModule_ProvidesFwMvpdRepositoryFactory.providesFwMvpdRepository(singletonCImpl.providesCoroutineScopeProvider.get(), singletonCImpl.fwMvpdService());

          case 22: // tv.sny.domain.video.repositories.VideoRepository 
          // Takes only a VideoDao, so building this repository builds the Database but no HTTP
          // client.
          return (T) DataModule_ProvideVideoRepositoryFactory.provideVideoRepository(singletonCImpl.videoDao());

          // An id outside 0 to 22 means initialize() assigned a provider id that no case handles.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
