/*
 * Supplies TariffCancelRepositoryImpl to Dagger from four providers: AuthRepository, CloudApi,
 * UserRepository and an Android Context. The qualifier metadata records Hilt's ApplicationContext
 * qualifier, so the Context comes from the application-context binding. get resolves the four
 * providers in constructor order and passes them to newInstance. No instance is cached, so each
 * call builds a new repository.
 */
package games.my.cloud.repositories.tariff;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TariffCancelRepositoryImpl_Factory implements Factory<TariffCancelRepositoryImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Resolved last in get. It is the ApplicationContext-qualified binding, so the repository gets a
   * context tied to the application rather than to a single screen.
   */
  private final Provider<Context> contextProvider;

  public TariffCancelRepositoryImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CloudApi> cloudApiProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TariffCancelRepositoryImpl get() {
    // The call order matches the constructor. If an earlier provider throws, the later ones,
    // including the Context, are never asked and no repository is built.
    return newInstance(authRepositoryProvider.get(), cloudApiProvider.get(), userRepositoryProvider.get(), contextProvider.get());
  }

  public static TariffCancelRepositoryImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<CloudApi> cloudApiProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    return new TariffCancelRepositoryImpl_Factory(authRepositoryProvider, cloudApiProvider, userRepositoryProvider, contextProvider);
  }

  public static TariffCancelRepositoryImpl newInstance(AuthRepository authRepository,
      CloudApi cloudApi, UserRepository userRepository, Context context) {
    return new TariffCancelRepositoryImpl(authRepository, cloudApi, userRepository, context);
  }
}
