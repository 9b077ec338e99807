/*
 * Supplies TariffRepositoryImpl to Dagger from six providers: AuthRepository, CloudApi,
 * TariffPlansDao, UserRepository, AnalyticsLogger and an application Context. The qualifier
 * metadata names Hilt's ApplicationContext, which applies to the Context provider. The factory
 * only stores providers. get resolves all six in constructor order and hands them to newInstance,
 * which calls the TariffRepositoryImpl constructor. No scope is declared here, so each get
 * constructs a new repository and asks every provider again.
 */
package games.my.cloud.repositories.tariff;

import android.content.Context;

import analytics.AnalyticsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.localdata.db.dao.TariffPlansDao;
import games.my.cloud.remotedata.CloudApi;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TariffRepositoryImpl_Factory implements Factory<TariffRepositoryImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CloudApi> cloudApiProvider;

  /**
   * Supplies the TariffPlansDao passed to the constructor as localTariffPlans. It sits third,
   * between the remote API and the user repository, and that position must match the constructor.
   */
  private final Provider<TariffPlansDao> localTariffPlansProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsLogger> analyticsProvider;

  /**
   * This is the ApplicationContext-qualified binding named in the class's qualifier metadata. It
   * is resolved last in get.
   */
  private final Provider<Context> contextProvider;

  public TariffRepositoryImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<CloudApi> cloudApiProvider, Provider<TariffPlansDao> localTariffPlansProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<Context> contextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.cloudApiProvider = cloudApiProvider;
    this.localTariffPlansProvider = localTariffPlansProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TariffRepositoryImpl get() {
    // Six provider calls run in a fixed order. If one throws, the later ones are not asked and no
    // repository is built.
    return newInstance(authRepositoryProvider.get(), cloudApiProvider.get(), localTariffPlansProvider.get(), userRepositoryProvider.get(), analyticsProvider.get(), contextProvider.get());
  }

  public static TariffRepositoryImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<CloudApi> cloudApiProvider,
      Provider<TariffPlansDao> localTariffPlansProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsLogger> analyticsProvider, Provider<Context> contextProvider) {
    return new TariffRepositoryImpl_Factory(authRepositoryProvider, cloudApiProvider, localTariffPlansProvider, userRepositoryProvider, analyticsProvider, contextProvider);
  }

  public static TariffRepositoryImpl newInstance(AuthRepository authRepository, CloudApi cloudApi,
      TariffPlansDao localTariffPlans, UserRepository userRepository, AnalyticsLogger analytics,
      Context context) {
    return new TariffRepositoryImpl(authRepository, cloudApi, localTariffPlans, userRepository, analytics, context);
  }
}
