/*
 * Creates LaunchersRepositoryImpl objects from a CloudApi, a GamesDao and an AuthRepository.
 * Because of this, the launcher repository reads the same network API and game DAO types as the
 * games repository factory. create wraps the providers in a factory, get resolves them, and
 * newInstance builds the object.
 */
package games.my.cloud.repositories.launchers;

import launchers.LaunchersRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.localdata.db.dao.GamesDao;
import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.userrepository.auth.AuthRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LaunchersRepositoryImpl_Factory implements Factory<LaunchersRepositoryImpl> {
  /**
   * The three providers are final, are assigned once in the constructor and are only read in get.
   */
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<GamesDao> gamesDaoProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public LaunchersRepositoryImpl_Factory(Provider<CloudApi> cloudApiProvider,
      Provider<GamesDao> gamesDaoProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.gamesDaoProvider = gamesDaoProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LaunchersRepositoryImpl get() {
    // Each call asks all three providers for a value and builds a new repository, so a failure in
    // any provider stops construction.
    return newInstance(cloudApiProvider.get(), gamesDaoProvider.get(), authRepositoryProvider.get());
  }

  public static LaunchersRepositoryImpl_Factory create(Provider<CloudApi> cloudApiProvider,
      Provider<GamesDao> gamesDaoProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new LaunchersRepositoryImpl_Factory(cloudApiProvider, gamesDaoProvider, authRepositoryProvider);
  }

  public static LaunchersRepositoryImpl newInstance(CloudApi cloudApi, GamesDao gamesDao,
      AuthRepository authRepository) {
    // The argument order here, with the DAO before authentication, must stay in step with the
    // LaunchersRepositoryImpl constructor.
    return new LaunchersRepositoryImpl(cloudApi, gamesDao, authRepository);
  }
}
