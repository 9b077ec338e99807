/*
 * Builds and holds the application-wide object graph. Each binding is an IndexedProvider whose
 * index picks, in one if-chain, the constructor or module method that makes it, and most of them
 * are wrapped in DoubleCheck, so the first get() creates the object and later calls return that
 * same object. The private constructor stores the four module instances and then runs initialize
 * and initialize2, which only create and wrap providers, so nothing is built until something calls
 * get(). Dependencies are looked up at get() time through the static accessors, so asking for one
 * object pulls in its whole chain: the repositories pull in the CloudApi, which pulls in the
 * OkHttpClient and its three version strings. Unscoped helpers such as bannerRemoteDataSetImpl
 * create a new object on every call but reuse the shared singletons they depend on.
 */
package games.my.cloud;

import android.content.res.Resources;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import analytics.AnalyticsLogger;
import app.broadcast.BroadcastRepository;
import app.broadcast.BroadcastRepositoryImpl;
import app.feedback.FeedbackRepositoryImpl;
import app.feedback.ReviewStore;
import app.intent.IntentPreferenceStorage;
import app.intent.IntentStorage;
import app.intent.QueuePreferenceStorage;
import app.intent.ScreenStatPreferenceStorage;
import app.intents.IntentRepository;
import app.intents.IntentRepositoryImpl;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import extauth.ExtAuthApi;
import games.my.cloud.analytics.InternalAnalyticsModule;
import games.my.cloud.analytics.InternalAnalyticsModule_ProvideAnalyticsFactory;
import games.my.cloud.authflow.AuthWorkflow;
import games.my.cloud.authflow.AuthWorkflowImpl;
import games.my.cloud.authprefs.AuthPrefs;
import games.my.cloud.authprefs.di.AuthPrefsModule_Companion_ProvidesAuthPrefsFactory;
import games.my.cloud.deviceid.DeviceId;
import games.my.cloud.deviceid.DeviceIdImpl;
import games.my.cloud.deviceid.di.InternalDeviceIdModule_Companion_ProvideCoroutineScopeFactory;
import games.my.cloud.featureroot.di.AppModule_Companion_ProvideAndroidVersionCodeFactory;
import games.my.cloud.featureroot.di.AppModule_Companion_ProvideResourcesFactory;
import games.my.cloud.featureroot.di.AppModule_Companion_ProvideVersionCodeFactory;
import games.my.cloud.featureroot.di.AppModule_Companion_ProvideVersionNameFactory;
import launchers.LaunchersRepositoryImpl;
import games.my.cloud.localdata.db.CloudDatabase;
import games.my.cloud.localdata.db.DbModule_ProvideCardsDaoFactory;
import games.my.cloud.localdata.db.DbModule_ProvideDatabaseFactory;
import games.my.cloud.localdata.db.DbModule_ProvideGamesDaoFactory;
import games.my.cloud.localdata.db.DbModule_ProvideTariffsDaoFactory;
import games.my.cloud.localdata.db.DbModule_ProvideUsersDaoFactory;
import games.my.cloud.localdata.db.dao.CardsDao;
import games.my.cloud.localdata.db.dao.GamesDao;
import games.my.cloud.localdata.db.dao.TariffPlansDao;
import games.my.cloud.localdata.db.dao.UsersDao;
import games.my.cloud.localdata.prefs.ReviewPreferencesImpl;
import games.my.cloud.remotedata.AuthApi;
import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.remotedata.di.NetAuthModule_Companion_ProvideNetworkFactory;
import games.my.cloud.remotedata.di.NetCloudModule_Companion_ProvideNetworkFactory;
import games.my.cloud.remotedata.di.NetExtAuthModule_ProvideNetworkFactory;
import games.my.cloud.remotedata.di.OkHttpClientModule_Companion_ProvideOkHttpClientFactory;
import games.my.cloud.repositories.games.GamesRepositoryImpl;
import games.my.cloud.repositories.offerwall.OfferwallTasksRepository;
import games.my.cloud.repositories.reward.CheckEventRepoImpl;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.repositories.tariff.TariffRepositoryImpl;
import games.my.cloud.tracker.InternalTrackerModule;
import games.my.cloud.tracker.InternalTrackerModule_ProvideTrackerMyTrackerFactory;
import games.my.cloud.tracker.Tracker;
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule;
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule_ProvidePreferencesFabricFactory;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.auth.AuthRepositoryImpl;
import games.my.cloud.userrepository.user.UserRepository;
import games.my.cloud.userrepository.user.UserRepositoryImpl;
import workers.InjectingWorkerFactory;
import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import games.my.cloud.feature_game_open.queue.GameQueueWorker;
import games.my.cloud.feature_game_open.queue.GameQueueWorker_Factory;
import games.my.cloud.feature_game_open.queue.GameReadyWorker;
import games.my.cloud.feature_game_open.queue.GameReadyWorker_Factory;
import games.my.cloud.feature_game_open.queue.QueueIntentProvider;
import games.my.cloud.featureroot.PendingIntentFactory;
import kotlin.jvm.functions.Function2;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import promocode.BannerRemoteDataSetImpl;
import promocode.BroadcastRemoteDataSetImpl;
import promocode.CheckGeoRemoteDataSetImpl;
import promocode.ConnectVKRemoteDataSetImpl;
import promocode.PairRemoteDataSetImpl;
import promocode.PromocodeRepository;

import offerwall.task.OfferwallTaskRepositoryImpl;

import preferences.PreferenceFactory;

import stat.RootRepository;
import stat.StatRepositoryImpl;

/**
 * Singleton component behind the application. Its provider fields are assigned once, during
 * construction, and are read afterwards by IndexedProvider.get through the static accessors below.
 */
final class DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl extends ThisApp_HiltComponents.SingletonC {
    /**
     * Fields ending in ImplProvider hold the bare IndexedProvider for a type, and the matching
     * bind or provide field holds the same provider wrapped in DoubleCheck. Only the wrapped field
     * gives one shared instance, because a bare IndexedProvider builds a new object on every
     * get().
     */
    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;
    private Provider<AuthWorkflowImpl> authWorkflowImplProvider;
    private Provider<AuthRepository> bindAuthRepoProvider;
    private Provider<BroadcastRepository> bindBroadcastRepoProvider;
    private Provider<IntentStorage> bindIntentPrefsProvider;
    private Provider<IntentRepository> bindIntentRepoProvider;
    private Provider<RootRepository> bindStatRepoProvider;
    private Provider<TariffRepository> bindTariffRepoProvider;
    private Provider<UserRepository> bindUserRepoProvider;
    private Provider<BroadcastRepositoryImpl> broadcastRepositoryImplProvider;
    /**
     * Module instances are final and come from the constructor. The providers reach them through
     * getApplicationContextModule and the similar accessors, for example to obtain the application
     * Context.
     */
    private final ApplicationContextModule applicationContextModule;
    private Provider<DeviceIdImpl> deviceIdImplProvider;
    /**
     * This bare provider for index 21 is created in initialize, and initialize2 wraps it in
     * SingleCheck to form bindIntentPrefsProvider.
     */
    private Provider<IntentPreferenceStorage> intentPreferencesImplProvider;
    private Provider<IntentRepositoryImpl> intentRepositoryImplProvider;
    private final InternalAnalyticsModule internalAnalyticsModule;
    private final InternalPreferencesModule internalPreferencesModule;
    private final InternalTrackerModule internalTrackerModule;
    private Provider<OfferwallTaskRepositoryImpl> offerwallTaskRepositoryImplProvider;
    private Provider<AnalyticsLogger> provideAnalyticsProvider;
    private Provider<String> provideAndroidVersionCodeProvider;
    private Provider<CardsDao> provideCardsDaoProvider;
    private Provider<CoroutineScope> provideCoroutineScopeProvider;
    private Provider<CloudDatabase> provideDatabaseProvider;
    private Provider<DeviceId> provideDeviceIdProvider;
    private Provider<GamesDao> provideGamesDaoProvider;
    /**
     * The three network providers are indices 1, 12 and 13: CloudApi, ExtAuthApi and AuthApi. Each
     * is built from the same OkHttpClient singleton.
     */
    private Provider<CloudApi> provideNetworkProvider;
    private Provider<ExtAuthApi> provideNetworkProvider2;
    private Provider<AuthApi> provideNetworkProvider3;
    private Provider<OfferwallTasksRepository> provideOfferwallTaskRepositoryProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<PreferenceFactory> providePreferencesFabricProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<TariffPlansDao> provideTariffsDaoProvider;
    private Provider<Tracker> provideTrackerMyTrackerProvider;
    private Provider<UsersDao> provideUsersDaoProvider;
    private Provider<String> provideVersionCodeProvider;
    private Provider<String> provideVersionNameProvider;
    private Provider<AuthPrefs> providesAuthPrefsProvider;
    private Provider<StatRepositoryImpl> statRepositoryImplProvider;
    private Provider<TariffRepositoryImpl> tariffRepositoryImplProvider;
    private Provider<UserRepositoryImpl> userRepositoryImplProvider;
    /**
     * This self-reference is passed to every IndexedProvider and builder. Field initializers run
     * before the constructor body, so it is already set when initialize uses it.
     */
    private final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

    /**
     * Provider that builds binding number index for the given component. Putting all bindings
     * behind one class and one integer means every provider field shares this single
     * implementation of get().
     */
    public static final class IndexedProvider<T> implements Provider<T> {
        public final DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component;
        /**
         * Selects the branch in get(). The values 0 to 27 are used by initialize and initialize2,
         * and any other value ends in the AssertionError at the bottom.
         */
        public final int index;

        public IndexedProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component, int index) {
            this.component = component;
            this.index = index;
        }

        /**
         * Builds a fresh object for this index each time it is called. Caching happens only in the
         * DoubleCheck or SingleCheck wrapper around it. Dependencies are read from the component's
         * provider fields at call time, so every field must be assigned before the first get().
         * For example, the first get() on bindUserRepoProvider runs index 15, which asks for index
         * 16, which asks for the database at index 17.
         */
        @Override
        public final T get() {
            DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl impl = this.component;
            int i = this.index;
            if (i == 0) {
                // Index 0, the offerwall task repository. It takes the shared CloudApi and
                // AuthRepository plus a ConnectVKRemoteDataSetImpl that connectVKRemoteDataSetImpl
                // creates fresh for this object.
                return (T) new OfferwallTaskRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getConnectVKRemoteDataSetImpl(impl));
            } else if (i == 1) {
                // Index 1, the CloudApi, made by the network module from the shared OkHttpClient
                // at index 2.
                return (T) NetCloudModule_Companion_ProvideNetworkFactory.provideNetwork(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideOkHttpClientProvider(impl).get());
            } else if (i == 2) {
                // Index 2, the OkHttpClient. It is configured with the version code, version name
                // and Android version code strings from indices 3, 4 and 5, in that order.
                return (T) OkHttpClientModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideVersionCodeProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideVersionNameProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideAndroidVersionCodeProvider(impl).get());
            } else if (i == 3) {
                // Indices 3 to 5 take no dependencies. Each is computed once and then cached by
                // its DoubleCheck wrapper.
                return (T) AppModule_Companion_ProvideVersionCodeFactory.provideVersionCode();
            } else {
                if (i == 4) {
                    return (T) AppModule_Companion_ProvideVersionNameFactory.provideVersionName();
                } else if (i == 5) {
                    return (T) AppModule_Companion_ProvideAndroidVersionCodeFactory.provideAndroidVersionCode();
                } else {
                    if (i == 6) {
                        // Index 6, AuthRepositoryImpl. DeviceId is passed through
                        // DoubleCheck.lazy, so index 8 is built only when the repository first
                        // asks for it, and then only once. The workflow provider is typed as
                        // AuthWorkflowImpl, so its result is cast to the AuthWorkflow interface
                        // the constructor takes.
                        return (T) new AuthRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvidesAuthPrefsProvider(impl).get(), DoubleCheck.lazy(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdProvider(impl)), (AuthWorkflow) DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getAuthWorkflowImplProvider(impl).get());
                    }
                    if (i == 7) {
                        // Index 7, AuthPrefs, built from the application Context that
                        // ApplicationContextModule supplies.
                        return (T) AuthPrefsModule_Companion_ProvidesAuthPrefsFactory.providesAuthPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(impl)));
                    } else if (i == 8) {
                        // Index 8, DeviceIdImpl. It uses the shared preference factory (index 9)
                        // and the coroutine scope (index 10).
                        return (T) new DeviceIdImpl(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(impl)), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvidePreferencesFabricProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideCoroutineScopeProvider(impl).get());
                    } else {
                        if (i == 9) {
                            // Index 9, the PreferenceFactory. It needs both the
                            // InternalPreferencesModule instance and the application Context.
                            return (T) InternalPreferencesModule_ProvidePreferencesFabricFactory.providePreferencesFabric(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getInternalPreferencesModule(impl), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(impl)));
                        }
                        if (i == 10) {
                            // Index 10, the CoroutineScope. Because the field is wrapped in
                            // DoubleCheck, DeviceIdImpl and AuthWorkflowImpl receive the same
                            // scope object.
                            return (T) InternalDeviceIdModule_Companion_ProvideCoroutineScopeFactory.provideCoroutineScope();
                        } else if (i == 11) {
                            // Index 11, AuthWorkflowImpl. It uses both auth network clients
                            // (indices 12 and 13) and the same AuthPrefs, preference factory and
                            // scope singletons as the objects above.
                            return (T) new AuthWorkflowImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider2(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider3(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvidesAuthPrefsProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvidePreferencesFabricProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideCoroutineScopeProvider(impl).get());
                        } else if (i == 12) {
                            // Indices 12 and 13 build ExtAuthApi and AuthApi. Like the CloudApi,
                            // both are built from the single OkHttpClient.
                            return (T) NetExtAuthModule_ProvideNetworkFactory.provideNetwork(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideOkHttpClientProvider(impl).get());
                        } else {
                            if (i == 13) {
                                return (T) NetAuthModule_Companion_ProvideNetworkFactory.provideNetwork(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideOkHttpClientProvider(impl).get());
                            }
                            if (i == 14) {
                                // Index 14, the AnalyticsLogger from InternalAnalyticsModule. The
                                // user, tariff and stat repositories all share this one logger.
                                return (T) InternalAnalyticsModule_ProvideAnalyticsFactory.provideAnalytics(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getInternalAnalyticsModule(impl));
                            }
                            if (i == 15) {
                                // Index 15, UserRepositoryImpl, the widest constructor here.
                                // CheckGeoRemoteDataSetImpl and BannerRemoteDataSetImpl are fresh
                                // objects made by the helper methods, and every other argument is
                                // a shared singleton or the application Context.
                                return (T) new UserRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideUsersDaoProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGeoRemoteDataSetImpl(impl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBannerRemoteDataSetImpl(impl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceIdProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTrackerMyTrackerProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideAnalyticsProvider(impl).get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(impl)));
                            } else if (i == 16) {
                                // Indices 16, 20, 23 and 26 are DAOs, and all are taken from the
                                // one CloudDatabase that index 17 builds on first use.
                                return (T) DbModule_ProvideUsersDaoFactory.provideUsersDao(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDatabaseProvider(impl).get());
                            } else {
                                if (i == 17) {
                                    return (T) DbModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(impl)));
                                }
                                if (i == 18) {
                                    // Index 18, the Tracker, from InternalTrackerModule.
                                    // GamesRepositoryImpl receives it lazily through
                                    // DoubleCheck.lazy.
                                    return (T) InternalTrackerModule_ProvideTrackerMyTrackerFactory.provideTrackerMyTracker(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getInternalTrackerModule(impl));
                                }
                                if (i == 19) {
                                    // Index 19, IntentRepositoryImpl. It receives a new
                                    // GamesRepositoryImpl from gamesRepositoryImpl rather than a
                                    // shared one, along with the intent storage cached by
                                    // SingleCheck.
                                    return (T) new IntentRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getGamesRepositoryImpl(impl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindIntentPrefsProvider(impl).get());
                                }
                                if (i == 20) {
                                    return (T) DbModule_ProvideGamesDaoFactory.provideGamesDao(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDatabaseProvider(impl).get());
                                } else if (i == 21) {
                                    // Index 21, IntentPreferenceStorage. SingleCheck caches it
                                    // without locking, so concurrent first calls on different
                                    // threads can each run this branch.
                                    return (T) new IntentPreferenceStorage(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(impl)));
                                } else if (i == 22) {
                                    // Index 22, TariffRepositoryImpl. It shares the auth and user
                                    // repositories, the CloudApi, the tariffs DAO (index 23) and
                                    // the analytics logger.
                                    return (T) new TariffRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideNetworkProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideTariffsDaoProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindUserRepoProvider(impl).get(), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideAnalyticsProvider(impl).get(), ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(impl)));
                                } else if (i == 23) {
                                    return (T) DbModule_ProvideTariffsDaoFactory.provideTariffsDao(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDatabaseProvider(impl).get());
                                } else {
                                    if (i == 24) {
                                        // Index 24, Resources from the application Context. The
                                        // game queue workers read it through
                                        // provideResourcesProvider.
                                        return (T) AppModule_Companion_ProvideResourcesFactory.provideResources(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(impl)));
                                    } else if (i == 25) {
                                        // Index 25, BroadcastRepositoryImpl, built from a fresh
                                        // BroadcastRemoteDataSetImpl and the shared
                                        // AuthRepository.
                                        return (T) new BroadcastRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBroadcastRemoteDataSetImpl(impl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getBindAuthRepoProvider(impl).get());
                                    } else {
                                        if (i == 26) {
                                            return (T) DbModule_ProvideCardsDaoFactory.provideCardsDao(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideDatabaseProvider(impl).get());
                                        }
                                        if (i == 27) {
                                            // Index 27, StatRepositoryImpl, built from a new
                                            // ScreenStatPreferenceStorage and the shared analytics
                                            // logger.
                                            return (T) new StatRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getScreenStatPreferencesImpl(impl), DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl.getProvideAnalyticsProvider(impl).get());
                                        }
                                        // Reached only for an index outside 0 to 27. The error
                                        // carries the bad index.
                                        throw new AssertionError(this.index);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Static accessors shared by the indexed provider and the other generated components.
    public static Provider<Tracker> getProvideTrackerMyTrackerProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideTrackerMyTrackerProvider;
    }

    public static Provider<UsersDao> getProvideUsersDaoProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideUsersDaoProvider;
    }

    public static Provider<String> getProvideVersionCodeProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideVersionCodeProvider;
    }

    public static Provider<String> getProvideVersionNameProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideVersionNameProvider;
    }

    public static Provider<AuthPrefs> getProvidesAuthPrefsProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.providesAuthPrefsProvider;
    }

    /**
     * The accessors from here to getScreenStatPreferencesImpl forward to unscoped private methods,
     * so each call returns a newly built object. The accessors further down return cached provider
     * fields.
     */
    public static BannerRemoteDataSetImpl getBannerRemoteDataSetImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.bannerRemoteDataSetImpl();
    }

    public static BroadcastRemoteDataSetImpl getBroadcastRemoteDataSetImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.broadcastRemoteDataSetImpl();
    }

    public static CheckEventRepoImpl getCheckEventRepoImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.checkEventRepoImpl();
    }

    public static ConnectVKRemoteDataSetImpl getConnectVKRemoteDataSetImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.connectVKRemoteDataSetImpl();
    }

    public static FeedbackRepositoryImpl getFeedbackRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.feedbackRepositoryImpl();
    }

    public static GamesRepositoryImpl getGamesRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.gamesRepositoryImpl();
    }

    public static CheckGeoRemoteDataSetImpl getGeoRemoteDataSetImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.geoRemoteDataSetImpl();
    }

    public static LaunchersRepositoryImpl getLaunchersRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.launchersRepositoryImpl();
    }

    public static PromocodeRepository getPromocodeRemoteDataSetImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.promocodeRemoteDataSetImpl();
    }

    public static ReviewStore getReviewRepositoryImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.reviewRepositoryImpl();
    }

    public static ScreenStatPreferenceStorage getScreenStatPreferencesImpl(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.screenStatPreferencesImpl();
    }

    /**
     * Returns the module that supplies the application Context. Index branches pass it to
     * provideContext rather than holding a Context field.
     */
    public static ApplicationContextModule getApplicationContextModule(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.applicationContextModule;
    }

    public static Provider<AuthWorkflowImpl> getAuthWorkflowImplProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.authWorkflowImplProvider;
    }

    public static Provider<AuthRepository> getBindAuthRepoProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.bindAuthRepoProvider;
    }

    public static Provider<BroadcastRepository> getBindBroadcastRepoProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.bindBroadcastRepoProvider;
    }

    public static Provider<IntentStorage> getBindIntentPrefsProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.bindIntentPrefsProvider;
    }

    public static Provider<IntentRepository> getBindIntentRepoProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.bindIntentRepoProvider;
    }

    public static Provider<RootRepository> getBindStatRepoProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.bindStatRepoProvider;
    }

    public static Provider<TariffRepository> getBindTariffRepoProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.bindTariffRepoProvider;
    }

    public static Provider<UserRepository> getBindUserRepoProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.bindUserRepoProvider;
    }

    public static InternalAnalyticsModule getInternalAnalyticsModule(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.internalAnalyticsModule;
    }

    public static InternalPreferencesModule getInternalPreferencesModule(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.internalPreferencesModule;
    }

    public static InternalTrackerModule getInternalTrackerModule(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.internalTrackerModule;
    }

    public static Provider<AnalyticsLogger> getProvideAnalyticsProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideAnalyticsProvider;
    }

    public static Provider<String> getProvideAndroidVersionCodeProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideAndroidVersionCodeProvider;
    }

    public static Provider<CardsDao> getProvideCardsDaoProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideCardsDaoProvider;
    }

    public static Provider<CoroutineScope> getProvideCoroutineScopeProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideCoroutineScopeProvider;
    }

    public static Provider<CloudDatabase> getProvideDatabaseProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideDatabaseProvider;
    }

    public static Provider<DeviceId> getProvideDeviceIdProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideDeviceIdProvider;
    }

    /**
     * Returns the DoubleCheck-wrapped CloudApi provider. The repositories and data sets that
     * depend on the CloudApi go through this field and so share one instance.
     */
    public static Provider<CloudApi> getProvideNetworkProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideNetworkProvider;
    }

    public static Provider<ExtAuthApi> getProvideNetworkProvider2(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideNetworkProvider2;
    }

    public static Provider<AuthApi> getProvideNetworkProvider3(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideNetworkProvider3;
    }

    public static Provider<OfferwallTasksRepository> getProvideOfferwallTaskRepositoryProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideOfferwallTaskRepositoryProvider;
    }

    public static Provider<OkHttpClient> getProvideOkHttpClientProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideOkHttpClientProvider;
    }

    public static Provider<PreferenceFactory> getProvidePreferencesFabricProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.providePreferencesFabricProvider;
    }

    public static Provider<Resources> getProvideResourcesProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideResourcesProvider;
    }

    public static Provider<TariffPlansDao> getProvideTariffsDaoProvider(DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl component) {
        return component.provideTariffsDaoProvider;
    }

    /**
     * The remote data set helpers from here to geoRemoteDataSetImpl each wrap the shared CloudApi
     * in a new object on every call.
     */
    private BannerRemoteDataSetImpl bannerRemoteDataSetImpl() {
        return new BannerRemoteDataSetImpl(this.provideNetworkProvider.get());
    }

    private BroadcastRemoteDataSetImpl broadcastRemoteDataSetImpl() {
        return new BroadcastRemoteDataSetImpl(this.provideNetworkProvider.get());
    }

    private PairRemoteDataSetImpl checkEventRemoteDataSetImpl() {
        return new PairRemoteDataSetImpl(this.provideNetworkProvider.get());
    }

    /**
     * Builds a new CheckEventRepoImpl on each call. It pairs a new PairRemoteDataSetImpl with the
     * shared AuthRepository.
     */
    private CheckEventRepoImpl checkEventRepoImpl() {
        return new CheckEventRepoImpl(checkEventRemoteDataSetImpl(), this.bindAuthRepoProvider.get());
    }

    private ConnectVKRemoteDataSetImpl connectVKRemoteDataSetImpl() {
        return new ConnectVKRemoteDataSetImpl(this.provideNetworkProvider.get());
    }

    private FeedbackRepositoryImpl feedbackRepositoryImpl() {
        // Both arguments come from DoubleCheck-wrapped providers, so every FeedbackRepositoryImpl
        // built here shares the same AuthRepository and CloudApi.
        AuthRepository authRepository = this.bindAuthRepoProvider.get();
        return new FeedbackRepositoryImpl(this.provideNetworkProvider.get(), authRepository);
    }

    private GamesRepositoryImpl gamesRepositoryImpl() {
        // Builds a new GamesRepositoryImpl on each call, with a new QueuePreferenceStorage. The
        // Tracker is passed as a Lazy, so index 18 runs only when the repository first uses it.
        return new GamesRepositoryImpl(this.provideNetworkProvider.get(), this.provideGamesDaoProvider.get(), this.bindAuthRepoProvider.get(), queuePreferencesImpl(), DoubleCheck.lazy(this.provideTrackerMyTrackerProvider));
    }

    private CheckGeoRemoteDataSetImpl geoRemoteDataSetImpl() {
        return new CheckGeoRemoteDataSetImpl(this.provideNetworkProvider.get());
    }

    /**
     * Builds the worker factory that injectThisApp2 installs on the application. Every call builds
     * a new factory and a new map.
     */
    private InjectingWorkerFactory hiltWorkerFactory() {
        // The queue workers are built by their factories, as PendingIntentModule binds their intents.
        Provider<QueueIntentProvider> queueIntents = () -> new PendingIntentFactory(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        // The map is keyed by worker class name, with two entries. Each value is the worker
        // factory's get, taking a Context and WorkerParameters. Because gamesRepositoryImpl and
        // the lambda are passed as providers, every worker built through them gets a new
        // GamesRepositoryImpl and a new PendingIntentFactory, while Resources stays shared. The
        // result is checked for null before it is returned.
        return Preconditions.checkNotNullFromProvides(new InjectingWorkerFactory(ImmutableMap.<String, Function2<Context, WorkerParameters, ListenableWorker>>of(
            GameQueueWorker.class.getName(), GameQueueWorker_Factory.create(this::gamesRepositoryImpl, queueIntents, this.provideResourcesProvider)::get,
            GameReadyWorker.class.getName(), GameReadyWorker_Factory.create(this::gamesRepositoryImpl, queueIntents, this.provideResourcesProvider)::get)));
    }

    /**
     * Assigns the first group of providers, in dependency order: version strings, client, network,
     * preferences and scope, device id, the auth chain, offerwall, analytics, database, user
     * repository and games DAO. No get() is called here, so assigning them only creates providers
     * and builds nothing.
     */
    private void initialize(InternalAnalyticsModule internalAnalyticsModule, ApplicationContextModule applicationContextProvider, InternalPreferencesModule internalPreferencesModule, InternalTrackerModule internalTrackerModule) {
        IndexedProvider indexedProvider = new IndexedProvider(this.singletonCImpl, 3);
        this.provideVersionCodeProvider = DoubleCheck.provider(indexedProvider);
        IndexedProvider indexedProvider2 = new IndexedProvider(this.singletonCImpl, 4);
        this.provideVersionNameProvider = DoubleCheck.provider(indexedProvider2);
        IndexedProvider indexedProvider3 = new IndexedProvider(this.singletonCImpl, 5);
        this.provideAndroidVersionCodeProvider = DoubleCheck.provider(indexedProvider3);
        IndexedProvider indexedProvider4 = new IndexedProvider(this.singletonCImpl, 2);
        this.provideOkHttpClientProvider = DoubleCheck.provider(indexedProvider4);
        IndexedProvider indexedProvider5 = new IndexedProvider(this.singletonCImpl, 1);
        this.provideNetworkProvider = DoubleCheck.provider(indexedProvider5);
        this.providesAuthPrefsProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 7));
        this.providePreferencesFabricProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 9));
        this.provideCoroutineScopeProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 10));
        IndexedProvider indexedProvider6 = new IndexedProvider(this.singletonCImpl, 8);
        // The bare provider and its DoubleCheck wrapper share one IndexedProvider. Only
        // provideDeviceIdProvider caches, and that is the field index branches read.
        this.deviceIdImplProvider = indexedProvider6;
        this.provideDeviceIdProvider = DoubleCheck.provider(indexedProvider6);
        IndexedProvider indexedProvider7 = new IndexedProvider(this.singletonCImpl, 12);
        this.provideNetworkProvider2 = DoubleCheck.provider(indexedProvider7);
        IndexedProvider indexedProvider8 = new IndexedProvider(this.singletonCImpl, 13);
        this.provideNetworkProvider3 = DoubleCheck.provider(indexedProvider8);
        IndexedProvider indexedProvider9 = new IndexedProvider(this.singletonCImpl, 11);
        this.authWorkflowImplProvider = DoubleCheck.provider(indexedProvider9);
        IndexedProvider indexedProvider10 = new IndexedProvider(this.singletonCImpl, 6);
        this.authRepositoryImplProvider = indexedProvider10;
        // bindAuthRepoProvider is the cached AuthRepository used by most repositories. Its first
        // get() builds index 6 and, through it, the AuthWorkflowImpl at index 11.
        this.bindAuthRepoProvider = DoubleCheck.provider(indexedProvider10);
        IndexedProvider indexedProvider11 = new IndexedProvider(this.singletonCImpl, 0);
        this.offerwallTaskRepositoryImplProvider = indexedProvider11;
        this.provideOfferwallTaskRepositoryProvider = DoubleCheck.provider(indexedProvider11);
        this.provideAnalyticsProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 14));
        this.provideDatabaseProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 17));
        this.provideUsersDaoProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 16));
        this.provideTrackerMyTrackerProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 18));
        IndexedProvider indexedProvider12 = new IndexedProvider(this.singletonCImpl, 15);
        this.userRepositoryImplProvider = indexedProvider12;
        this.bindUserRepoProvider = DoubleCheck.provider(indexedProvider12);
        this.provideGamesDaoProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 20));
        // Left unwrapped here. initialize2 adds the SingleCheck wrapper.
        this.intentPreferencesImplProvider = new IndexedProvider(this.singletonCImpl, 21);
    }

    /**
     * Assigns the remaining providers. It must run after initialize, because its first line wraps
     * intentPreferencesImplProvider, which initialize assigns.
     */
    private void initialize2(InternalAnalyticsModule internalAnalyticsModule, ApplicationContextModule applicationContextProvider, InternalPreferencesModule internalPreferencesModule, InternalTrackerModule internalTrackerModule) {
        // SingleCheck gives one IntentStorage for normal use without taking a lock. This differs
        // from the DoubleCheck wrapping used for the other bindings.
        this.bindIntentPrefsProvider = SingleCheck.provider((Provider) this.intentPreferencesImplProvider);
        IndexedProvider indexedProvider = new IndexedProvider(this.singletonCImpl, 19);
        this.intentRepositoryImplProvider = indexedProvider;
        this.bindIntentRepoProvider = DoubleCheck.provider(indexedProvider);
        this.provideTariffsDaoProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 23));
        IndexedProvider indexedProvider2 = new IndexedProvider(this.singletonCImpl, 22);
        this.tariffRepositoryImplProvider = indexedProvider2;
        this.bindTariffRepoProvider = DoubleCheck.provider(indexedProvider2);
        this.provideResourcesProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 24));
        IndexedProvider indexedProvider3 = new IndexedProvider(this.singletonCImpl, 25);
        this.broadcastRepositoryImplProvider = indexedProvider3;
        this.bindBroadcastRepoProvider = DoubleCheck.provider(indexedProvider3);
        this.provideCardsDaoProvider = DoubleCheck.provider(new IndexedProvider(this.singletonCImpl, 26));
        IndexedProvider indexedProvider4 = new IndexedProvider(this.singletonCImpl, 27);
        this.statRepositoryImplProvider = indexedProvider4;
        this.bindStatRepoProvider = DoubleCheck.provider(indexedProvider4);
    }

    /**
     * Sets the members on the application. The offerwall get() here is usually the first get() on
     * this component. It builds index 0 and, through it, the CloudApi, the OkHttpClient with
     * indices 3 to 5, and the AuthRepository with its AuthPrefs and AuthWorkflowImpl chain.
     * DeviceId stays unbuilt behind its Lazy.
     */
    private ThisApp injectThisApp2(ThisApp thisApp) {
        ThisApp_MembersInjector.injectWorkerFactory(thisApp, hiltWorkerFactory());
        ThisApp_MembersInjector.injectOfferwallRepository(thisApp, this.provideOfferwallTaskRepositoryProvider.get());
        return thisApp;
    }

    private LaunchersRepositoryImpl launchersRepositoryImpl() {
        return new LaunchersRepositoryImpl(this.provideNetworkProvider.get(), this.provideGamesDaoProvider.get(), this.bindAuthRepoProvider.get());
    }

    /**
     * Despite the method and accessor names, this builds a PromocodeRepository around the shared
     * CloudApi, a new one per call.
     */
    private PromocodeRepository promocodeRemoteDataSetImpl() {
        return new PromocodeRepository(this.provideNetworkProvider.get());
    }

    /**
     * Every call wraps the shared PreferenceFactory in a new QueuePreferenceStorage.
     */
    private QueuePreferenceStorage queuePreferencesImpl() {
        return new QueuePreferenceStorage(this.providePreferencesFabricProvider.get());
    }

    private ReviewPreferencesImpl reviewPreferencesImpl() {
        return new ReviewPreferencesImpl(this.providePreferencesFabricProvider.get());
    }

    /**
     * Builds a new ReviewStore on each call, backed by a new ReviewPreferencesImpl from the shared
     * preference factory.
     */
    private ReviewStore reviewRepositoryImpl() {
        return new ReviewStore(reviewPreferencesImpl());
    }

    /**
     * Built directly from the application Context, not from the PreferenceFactory used by the
     * other preference storages.
     */
    private ScreenStatPreferenceStorage screenStatPreferencesImpl() {
        return new ScreenStatPreferenceStorage(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return (Set<Boolean>) (Set) ImmutableSet.of();
    }

    @Override
    public void injectThisApp(ThisApp thisApp) {
        injectThisApp2(thisApp);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this.singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(this.singletonCImpl);
    }

    // Entry point for the builder; the extra argument only tells it apart from the private constructor.
    public DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl(InternalAnalyticsModule internalAnalyticsModule, ApplicationContextModule applicationContextModule, InternalPreferencesModule internalPreferencesModule, InternalTrackerModule internalTrackerModule, int ignored) {
        this(internalAnalyticsModule, applicationContextModule, internalPreferencesModule, internalTrackerModule);
    }

    /**
     * Stores the modules and then runs initialize before initialize2, which that method needs. The
     * module fields are assigned first, but nothing reads them until a provider's get() is called
     * after construction.
     */
    private DaggerThisApp_HiltComponents_SingletonC$SingletonCImpl(InternalAnalyticsModule internalAnalyticsModule, ApplicationContextModule applicationContextProvider, InternalPreferencesModule internalPreferencesModule, InternalTrackerModule internalTrackerModule) {
        this.applicationContextModule = applicationContextProvider;
        this.internalPreferencesModule = internalPreferencesModule;
        this.internalAnalyticsModule = internalAnalyticsModule;
        this.internalTrackerModule = internalTrackerModule;
        initialize(internalAnalyticsModule, applicationContextProvider, internalPreferencesModule, internalTrackerModule);
        initialize2(internalAnalyticsModule, applicationContextProvider, internalPreferencesModule, internalTrackerModule);
    }
}
