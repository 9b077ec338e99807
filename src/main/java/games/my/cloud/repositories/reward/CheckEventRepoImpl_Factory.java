/*
 * Builds CheckEventRepoImpl for Dagger from a PairRemoteDataSet provider and an AuthRepository
 * provider. get reads both providers, the remote data set first, and passes the results to
 * newInstance, which calls the constructor. No instance is kept, so each get yields a new
 * repository.
 */
package games.my.cloud.repositories.reward;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.userrepository.auth.AuthRepository;

import promocode.PairRemoteDataSet;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckEventRepoImpl_Factory implements Factory<CheckEventRepoImpl> {
  private final Provider<PairRemoteDataSet> checkEventRemoteDataSetProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public CheckEventRepoImpl_Factory(
      Provider<PairRemoteDataSet> checkEventRemoteDataSetProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.checkEventRemoteDataSetProvider = checkEventRemoteDataSetProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CheckEventRepoImpl get() {
    // Providers are resolved only here, so a dependency that cannot be built fails on the first
    // get, not when the factory is created.
    return newInstance(checkEventRemoteDataSetProvider.get(), authRepositoryProvider.get());
  }

  public static CheckEventRepoImpl_Factory create(
      Provider<PairRemoteDataSet> checkEventRemoteDataSetProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new CheckEventRepoImpl_Factory(checkEventRemoteDataSetProvider, authRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the repository without going through
   * any Provider.
   */
  public static CheckEventRepoImpl newInstance(PairRemoteDataSet checkEventRemoteDataSet,
      AuthRepository authRepository) {
    return new CheckEventRepoImpl(checkEventRemoteDataSet, authRepository);
  }
}
