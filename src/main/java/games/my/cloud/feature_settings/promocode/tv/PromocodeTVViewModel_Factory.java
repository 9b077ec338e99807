/*
 * Builds a PromocodeTVViewModel for Dagger from four stored providers. get() reads the three
 * repository providers, passes the values to the constructor through newInstance, and then sets
 * the navigation member through BaseViewModel_MembersInjector. create() and the constructor only
 * store the providers, so no provider is called until get().
 */
package games.my.cloud.feature_settings.promocode.tv;

import app.promocode.PromocodeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.userrepository.auth.AuthRepository;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromocodeTVViewModel_Factory implements Factory<PromocodeTVViewModel> {
    private final Provider<PromocodeRepository> promoCodeRepositoryProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<BaseNavigation> vmNavigationProvider;

    public PromocodeTVViewModel_Factory(Provider<PromocodeRepository> promoCodeRepositoryProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<BaseNavigation> vmNavigationProvider) {
        this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.vmNavigationProvider = vmNavigationProvider;
    }

    @Override
    public PromocodeTVViewModel get() {
        // Each call builds a fresh view model and queries each repository provider once, in the
        // order promo codes, auth, user.
        PromocodeTVViewModel instance = newInstance(promoCodeRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get());
        // Navigation is set only after the constructor returns, so the view model's constructor
        // cannot rely on it.
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
        return instance;
    }

    public static PromocodeTVViewModel_Factory create(
            Provider<PromocodeRepository> promoCodeRepositoryProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<BaseNavigation> vmNavigationProvider) {
        return new PromocodeTVViewModel_Factory(promoCodeRepositoryProvider, authRepositoryProvider, userRepositoryProvider, vmNavigationProvider);
    }

    /**
     * Constructs without member injection; direct callers must set navigation themselves.
     */
    public static PromocodeTVViewModel newInstance(PromocodeRepository promoCodeRepository,
            AuthRepository authRepository, UserRepository userRepository) {
        return new PromocodeTVViewModel(promoCodeRepository, authRepository, userRepository);
    }
}
