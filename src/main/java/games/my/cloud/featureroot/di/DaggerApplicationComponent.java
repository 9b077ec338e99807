/*
 * Builds the application's dependency graph. The builder takes the application Context, and build
 * creates the component along with fresh analytics, preferences and tracker modules. The component
 * holds one provider per binding; each is a SwitchingProvider keyed by an integer and wrapped in
 * DoubleCheck, so its object is created on the first get and reused afterwards.
 * SwitchingProvider.get maps the key to a construction step that pulls its own dependencies
 * through the component's other providers. As a result, injecting the activity's user repository
 * creates the database, HTTP client, APIs and auth and device-id objects on demand.
 */
package games.my.cloud.featureroot.di;

import kotlinx.coroutines.CoroutineScope;

import promocode.BannerRemoteDataSetImpl;
import promocode.CheckGeoRemoteDataSetImpl;

import android.content.Context;

import analytics.AnalyticsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import games.my.cloud.analytics.InternalAnalyticsModule;
import games.my.cloud.analytics.InternalAnalyticsModule_ProvideAnalyticsFactory;
import games.my.cloud.authflow.AuthWorkflowImpl;
import games.my.cloud.authprefs.AuthPrefs;
import games.my.cloud.authprefs.di.AuthPrefsModule_Companion_ProvidesAuthPrefsFactory;
import games.my.cloud.deviceid.DeviceId;
import games.my.cloud.deviceid.DeviceIdImpl;
import games.my.cloud.deviceid.di.InternalDeviceIdModule_Companion_ProvideCoroutineScopeFactory;
import games.my.cloud.feature_player.PlayKeyCloudActivity;
import games.my.cloud.feature_player.PlayKeyCloudActivity_MembersInjector;
import games.my.cloud.localdata.db.CloudDatabase;
import games.my.cloud.localdata.db.DbModule_ProvideDatabaseFactory;
import games.my.cloud.localdata.db.DbModule_ProvideGamesDaoFactory;
import games.my.cloud.localdata.db.DbModule_ProvideUsersDaoFactory;
import games.my.cloud.localdata.db.dao.GamesDao;
import games.my.cloud.localdata.db.dao.UsersDao;
import games.my.cloud.remotedata.AuthApi;
import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.remotedata.di.NetAuthModule_Companion_ProvideNetworkFactory;
import games.my.cloud.remotedata.di.NetCloudModule_Companion_ProvideNetworkFactory;
import games.my.cloud.remotedata.di.NetExtAuthModule_ProvideNetworkFactory;
import games.my.cloud.remotedata.di.OkHttpClientModule_Companion_ProvideOkHttpClientFactory;
import games.my.cloud.tracker.InternalTrackerModule;
import games.my.cloud.tracker.InternalTrackerModule_ProvideTrackerMyTrackerFactory;
import games.my.cloud.tracker.Tracker;
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule;
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule_ProvidePreferencesFabricFactory;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.auth.AuthRepositoryImpl;
import games.my.cloud.userrepository.user.UserRepository;
import games.my.cloud.userrepository.user.UserRepositoryImpl;

import net.dranevik.android.PlaykeyMainActivity;

import okhttp3.OkHttpClient;

import extauth.ExtAuthApi;
import preferences.PreferenceFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent {
  // The int passed to the Builder constructor is ignored; that constructor simply delegates to the
  // private no-argument one.
  public static ApplicationComponent.Builder builder() {
    return new Builder(0);
  }

  public static final class Builder implements ApplicationComponent.Builder {
    private Context applicationContext;

    private Builder() {
    }

    public Builder(int i) {
      this();
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      // A null context is rejected here at once, not later in build.
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Calling build without first setting applicationContext fails with an
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      // Each build call creates new module instances and a new component, so the cached objects
      // are single per component, not per process.
      return new ApplicationComponentImpl(new InternalAnalyticsModule(), new InternalPreferencesModule(), new InternalTrackerModule(), applicationContext);
    }
  }

  public static final class ApplicationComponentImpl implements ApplicationComponent {
    public final Context applicationContext;

    public final InternalPreferencesModule preferencesModule;

    public final InternalTrackerModule trackerModule;

    public final InternalAnalyticsModule analyticsModule;

    public final Provider<CloudDatabase> cloudDatabaseProvider;

    public final Provider<UsersDao> usersDaoProvider;

    public final Provider<AuthPrefs> authPrefsProvider;

    public final Provider<String> versionCodeProvider;

    public final Provider<String> versionNameProvider;

    public final Provider<String> androidVersionCodeProvider;

    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<CloudApi> cloudApiProvider;

    public final Provider<PreferenceFactory> preferencesFabricProvider;

    public final Provider<CoroutineScope> coroutineScopeProvider;

    public final Provider<DeviceId> deviceIdProvider;

    public final Provider<ExtAuthApi> extAuthNetworkProvider;

    public final Provider<AuthApi> authApiProvider;

    public final Provider<AuthWorkflowImpl> authFlowProvider;

    public final Provider<AuthRepository> authRepositoryProvider;

    public final Provider<Tracker> trackerProvider;

    public final Provider<AnalyticsLogger> analyticsProvider;

    public final Provider<GamesDao> gamesDaoProvider;

    public final Provider<UserRepository> userRepositoryProvider;

    public ApplicationComponentImpl(InternalAnalyticsModule internalAnalyticsModuleParam,
        InternalPreferencesModule internalPreferencesModuleParam,
        InternalTrackerModule internalTrackerModuleParam, Context applicationContextParam) {
      this.applicationContext = applicationContextParam;
      this.preferencesModule = internalPreferencesModuleParam;
      this.trackerModule = internalTrackerModuleParam;
      this.analyticsModule = internalAnalyticsModuleParam;
      // Assignment order does not decide construction order. A SwitchingProvider reads the
      // component's fields only when get runs, after this constructor has finished, and the
      // numbers are keys into the switch below rather than a sequence. DoubleCheck runs the
      // wrapped provider once, on the first get, and returns the cached object to every later
      // caller.
      this.cloudDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
      this.usersDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
      this.versionCodeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
      this.versionNameProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
      this.androidVersionCodeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
      this.cloudApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
      this.authPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
      this.preferencesFabricProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
      this.coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
      this.deviceIdProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
      this.extAuthNetworkProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
      this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
      this.authFlowProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
      this.trackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
      this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
      this.gamesDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
    }

    @Override
    public final void inject(PlaykeyMainActivity playKeyMainActivity) {
      // The cast requires the passed activity to actually be a PlayKeyCloudActivity. The first
      // call also triggers construction of everything reachable from case 0.
      PlayKeyCloudActivity_MembersInjector.injectUserRepository((PlayKeyCloudActivity) playKeyMainActivity, userRepositoryProvider.get());
    }

    /**
     * A single class serves every binding by switching on id, rather than one provider class per
     * binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ApplicationComponentImpl applicationComponentImpl;

      public final int id;

      public SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      @Override
      public final T get() {
        // Each case reads its dependencies through the component's DoubleCheck providers, so
        // shared objects are built once. For example, case 0 asks for CloudApi three times but
        // receives the same instance each time.
        switch (id) {
          case 0: // games.my.cloud.userrepository.user.UserRepository
          // First use traces as follows: usersDao leads to cloudDatabase, built from the context.
          // cloudApi leads to okHttpClient, which leads to the three version strings.
          // authRepository leads to authPrefs and authFlow. Then deviceId, tracker and analytics
          // are resolved. The geo and banner data sets are created inline rather than cached, but
          // DoubleCheck runs this case only once.
          return (T) new UserRepositoryImpl(applicationComponentImpl.usersDaoProvider.get(), applicationComponentImpl.cloudApiProvider.get(), applicationComponentImpl.authRepositoryProvider.get(), new CheckGeoRemoteDataSetImpl(applicationComponentImpl.cloudApiProvider.get()), new BannerRemoteDataSetImpl(applicationComponentImpl.cloudApiProvider.get()), applicationComponentImpl.deviceIdProvider.get(), applicationComponentImpl.trackerProvider.get(), applicationComponentImpl.analyticsProvider.get(), applicationComponentImpl.applicationContext);

          case 1: // games.my.cloud.localdata.db.dao.UsersDao
          return (T) DbModule_ProvideUsersDaoFactory.provideUsersDao(applicationComponentImpl.cloudDatabaseProvider.get());

          case 2: // games.my.cloud.localdata.db.CloudDatabase
          return (T) DbModule_ProvideDatabaseFactory.provideDatabase(applicationComponentImpl.applicationContext);

          case 3: // games.my.cloud.remotedata.CloudApi
          return (T) NetCloudModule_Companion_ProvideNetworkFactory.provideNetwork(applicationComponentImpl.okHttpClientProvider.get());

          case 4: // okhttp3.OkHttpClient
          // One client, built from the three version strings, is shared by CloudApi, ExtAuthApi
          // and AuthApi in cases 3, 14 and 15.
          return (T) OkHttpClientModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(applicationComponentImpl.versionCodeProvider.get(), applicationComponentImpl.versionNameProvider.get(), applicationComponentImpl.androidVersionCodeProvider.get());

          case 5: // @games.my.cloud.base.di.qualifier.VersionCode java.lang.String
          return (T) AppModule_Companion_ProvideVersionCodeFactory.provideVersionCode();

          case 6: // @games.my.cloud.base.di.qualifier.VersionName java.lang.String
          return (T) AppModule_Companion_ProvideVersionNameFactory.provideVersionName();

          case 7: // @games.my.cloud.base.di.qualifier.AndroidVersionCode java.lang.String
          return (T) AppModule_Companion_ProvideAndroidVersionCodeFactory.provideAndroidVersionCode();

          case 8: // games.my.cloud.userrepository.auth.AuthRepository
          // DeviceId is handed over as a Lazy, so DeviceIdImpl is built only when the repository
          // first calls get on it. Because it wraps the cached provider, it yields the same
          // DeviceId that UserRepositoryImpl receives.
          return (T) new AuthRepositoryImpl(applicationComponentImpl.cloudApiProvider.get(), applicationComponentImpl.authPrefsProvider.get(), DoubleCheck.lazy(applicationComponentImpl.deviceIdProvider), applicationComponentImpl.authFlowProvider.get());

          case 9: // games.my.cloud.authprefs.AuthPrefs
          return (T) AuthPrefsModule_Companion_ProvidesAuthPrefsFactory.providesAuthPrefs(applicationComponentImpl.applicationContext);

          case 10: // games.my.cloud.deviceid.DeviceId
          // DeviceIdImpl and AuthWorkflowImpl in case 13 receive the same cached PreferenceFactory
          // and CoroutineScope.
          return (T) new DeviceIdImpl(applicationComponentImpl.applicationContext, applicationComponentImpl.preferencesFabricProvider.get(), applicationComponentImpl.coroutineScopeProvider.get());

          case 11: // preferences.PreferenceFactory
          // The preferences module instance created in build is passed along with the context.
          return (T) InternalPreferencesModule_ProvidePreferencesFabricFactory.providePreferencesFabric(applicationComponentImpl.preferencesModule, applicationComponentImpl.applicationContext);

          case 12: // kotlinx.coroutines.CoroutineScope
          return (T) InternalDeviceIdModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();

          case 13: // games.my.cloud.authflow.AuthWorkflowImpl
          return (T) new AuthWorkflowImpl(applicationComponentImpl.extAuthNetworkProvider.get(), applicationComponentImpl.authApiProvider.get(), applicationComponentImpl.authPrefsProvider.get(), applicationComponentImpl.preferencesFabricProvider.get(), applicationComponentImpl.coroutineScopeProvider.get());

          case 14: // extauth.ExtAuthApi
          return (T) NetExtAuthModule_ProvideNetworkFactory.provideNetwork(applicationComponentImpl.okHttpClientProvider.get());

          case 15: // games.my.cloud.remotedata.AuthApi
          return (T) NetAuthModule_Companion_ProvideNetworkFactory.provideNetwork(applicationComponentImpl.okHttpClientProvider.get());

          case 16: // games.my.cloud.tracker.Tracker
          // Tracker and analytics are built from the module instances stored by the constructor,
          // not from new ones.
          return (T) InternalTrackerModule_ProvideTrackerMyTrackerFactory.provideTrackerMyTracker(applicationComponentImpl.trackerModule);

          case 17: // analytics.AnalyticsLogger
          return (T) InternalAnalyticsModule_ProvideAnalyticsFactory.provideAnalytics(applicationComponentImpl.analyticsModule);

          case 18: // games.my.cloud.localdata.db.dao.GamesDao
          // GamesDao comes from the same cached CloudDatabase as UsersDao.
          return (T) DbModule_ProvideGamesDaoFactory.provideGamesDao(applicationComponentImpl.cloudDatabaseProvider.get());

          // An id with no matching case throws AssertionError carrying that id, so every new
          // provider key needs a case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
