/*
 * Dagger factory for SplashViewModel. It keeps one javax.inject.Provider for each of the four
 * repository dependencies. get() resolves all four at call time and hands them to newInstance,
 * which calls the constructor directly. create() wraps the providers into a factory, and
 * newInstance can also be called on its own when the repositories are already resolved. The class
 * holds no state besides the providers, so one factory can serve any number of get() calls.
 */
package games.my.cloud.feature_splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import onboarding.OnboardingRepository;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

/**
 * Each get() builds a new SplashViewModel from the four sources; the component injects its
 * members after newInstance.
 */
@ScopeMetadata
@QualifierMetadata("games.my.cloud.repositories.di.FirstOpenOnboardingRepo")
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are stored rather than values, so each get() asks for the repository again, and the
   * bound provider's scope decides whether the same instance comes back.
   */
  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<TariffRepository> tariffRepositoryProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  private final javax.inject.Provider<OnboardingRepository> onboardingRepositoryProvider;

  public SplashViewModel_Factory(javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<TariffRepository> tariffRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tariffRepositoryProvider = tariffRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The argument order user, tariff, auth, onboarding must match the SplashViewModel
    // constructor. The four types differ, so a swapped order fails to compile instead of passing
    // the wrong repository.
    return newInstance(userRepositoryProvider.get(), tariffRepositoryProvider.get(), authRepositoryProvider.get(), onboardingRepositoryProvider.get());
  }

  /**
   * This only wraps the providers. Nothing is resolved until get() is called.
   */
  public static SplashViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<TariffRepository> tariffRepositoryProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new SplashViewModel_Factory(userRepositoryProvider, tariffRepositoryProvider, authRepositoryProvider, onboardingRepositoryProvider);
  }

  /**
   * Takes objects that are already resolved instead of providers, so callers that hold the
   * repositories can build the view model without a factory.
   */
  public static SplashViewModel newInstance(UserRepository userRepository,
      TariffRepository tariffRepository, AuthRepository authRepository,
      OnboardingRepository onboardingRepository) {
    return new SplashViewModel(userRepository, tariffRepository, authRepository, onboardingRepository);
  }
}
