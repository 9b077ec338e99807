/*
 * Builds GamesRepositoryImpl objects for dependency injection from five providers: a CloudApi,
 * GamesDao, AuthRepository and QueueStorage, which are resolved when the repository is built, and
 * a Tracker, which is handed over as a Lazy. create stores the providers in a new factory, and get
 * resolves them and passes the results to newInstance. newInstance is static, so callers that
 * already hold the dependencies can also call it to build a repository directly.
 */
package games.my.cloud.repositories.games;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.intent.QueueStorage;

import games.my.cloud.localdata.db.dao.GamesDao;
import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.tracker.Tracker;
import games.my.cloud.userrepository.auth.AuthRepository;

import dagger.Lazy;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GamesRepositoryImpl_Factory implements Factory<GamesRepositoryImpl> {
  /**
   * Each provider is kept for the factory's lifetime and queried again on every get call, so the
   * factory itself caches nothing between calls.
   */
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<GamesDao> gamesDaoProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<QueueStorage> queuePreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  public GamesRepositoryImpl_Factory(Provider<CloudApi> cloudApiProvider,
      Provider<GamesDao> gamesDaoProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<QueueStorage> queuePreferencesProvider, Provider<Tracker> trackerProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.gamesDaoProvider = gamesDaoProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.queuePreferencesProvider = queuePreferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GamesRepositoryImpl get() {
    // Java evaluates these arguments left to right, so if a provider throws, the providers after
    // it are not touched and no repository is built. DoubleCheck.lazy wraps the tracker provider
    // so that its get runs at most once, on the first Lazy.get, and that result is reused. Each
    // get call creates a new Lazy wrapper.
    return newInstance(cloudApiProvider.get(), gamesDaoProvider.get(), authRepositoryProvider.get(), queuePreferencesProvider.get(), DoubleCheck.lazy(trackerProvider));
  }

  public static GamesRepositoryImpl_Factory create(Provider<CloudApi> cloudApiProvider,
      Provider<GamesDao> gamesDaoProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<QueueStorage> queuePreferencesProvider, Provider<Tracker> trackerProvider) {
    return new GamesRepositoryImpl_Factory(cloudApiProvider, gamesDaoProvider, authRepositoryProvider, queuePreferencesProvider, trackerProvider);
  }

  public static GamesRepositoryImpl newInstance(CloudApi cloudApi, GamesDao gamesDao,
      AuthRepository authRepository, QueueStorage queuePreferences,
      Lazy<Tracker> tracker) {
    // The arguments are passed in the constructor's order, so reordering the constructor
    // parameters also means changing this call and get.
    return new GamesRepositoryImpl(cloudApi, gamesDao, authRepository, queuePreferences, tracker);
  }
}
