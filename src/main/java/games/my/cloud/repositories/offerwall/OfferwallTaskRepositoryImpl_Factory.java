/*
 * Produces OfferwallTaskRepositoryImpl objects from a CloudApi, an AuthRepository and a
 * ConnectVKRemoteDataSet. create stores the three providers, get resolves them on each call, and
 * the static newInstance passes the resolved values to the repository constructor.
 */
package games.my.cloud.repositories.offerwall;

import offerwall.task.OfferwallTaskRepositoryImpl;

import promocode.ConnectVKRemoteDataSet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.userrepository.auth.AuthRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferwallTaskRepositoryImpl_Factory implements Factory<OfferwallTaskRepositoryImpl> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * This provider supplies the ConnectVKRemoteDataSet, which is the third and last constructor
   * argument.
   */
  private final Provider<ConnectVKRemoteDataSet> connectVKProvider;

  public OfferwallTaskRepositoryImpl_Factory(Provider<CloudApi> cloudApiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ConnectVKRemoteDataSet> connectVKProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.connectVKProvider = connectVKProvider;
  }

  @Override
  public OfferwallTaskRepositoryImpl get() {
    // The providers are called in the order cloudApi, authRepository, connectVK. A new repository
    // results from each call, and a provider that throws stops construction.
    return newInstance(cloudApiProvider.get(), authRepositoryProvider.get(), connectVKProvider.get());
  }

  public static OfferwallTaskRepositoryImpl_Factory create(Provider<CloudApi> cloudApiProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ConnectVKRemoteDataSet> connectVKProvider) {
    return new OfferwallTaskRepositoryImpl_Factory(cloudApiProvider, authRepositoryProvider, connectVKProvider);
  }

  public static OfferwallTaskRepositoryImpl newInstance(CloudApi cloudApi,
      AuthRepository authRepository, ConnectVKRemoteDataSet connectVK) {
    // The constructor order is API, authentication, then the remote data set, and this call
    // matches that order.
    return new OfferwallTaskRepositoryImpl(cloudApi, authRepository, connectVK);
  }
}
