package games.my.cloud.repositories.offerwall;

import offerwall.task.OfferwallTaskRepositoryImpl;

import promocode.ConnectVKRemoteDataSet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.userrepository.auth.AuthRepository;

import provider.Provider2;

/**
 * Creates a new OfferwallTaskRepositoryImpl on each get(). No instance is retained between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferwallTaskRepositoryImpl_Factory implements Factory<OfferwallTaskRepositoryImpl> {
  private final Provider2<CloudApi> cloudApiProvider;

  private final Provider2<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the ConnectVKRemoteDataSet, the only dependency here that comes from neither the
   * remotedata nor the auth package.
   */
  private final Provider2<ConnectVKRemoteDataSet> connectVKProvider;

  public OfferwallTaskRepositoryImpl_Factory(Provider2<CloudApi> cloudApiProvider,
      Provider2<AuthRepository> authRepositoryProvider,
      Provider2<ConnectVKRemoteDataSet> connectVKProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.connectVKProvider = connectVKProvider;
  }

  @Override
  public OfferwallTaskRepositoryImpl get() {
    // All three providers are resolved eagerly. If one throws, no repository is created.
    return newInstance(cloudApiProvider.get(), authRepositoryProvider.get(), connectVKProvider.get());
  }

  public static OfferwallTaskRepositoryImpl_Factory create(Provider2<CloudApi> cloudApiProvider,
      Provider2<AuthRepository> authRepositoryProvider,
      Provider2<ConnectVKRemoteDataSet> connectVKProvider) {
    return new OfferwallTaskRepositoryImpl_Factory(cloudApiProvider, authRepositoryProvider, connectVKProvider);
  }

  /**
   * Order is CloudApi, AuthRepository, ConnectVKRemoteDataSet, matching the constructor.
   */
  public static OfferwallTaskRepositoryImpl newInstance(CloudApi cloudApi,
      AuthRepository authRepository, ConnectVKRemoteDataSet connectVK) {
    return new OfferwallTaskRepositoryImpl(cloudApi, authRepository, connectVK);
  }
}
