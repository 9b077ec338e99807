/*
 * Builds LogoutViewModel for Dagger. Each get pulls a user repository and an intent repository
 * from their providers and passes them to the constructor. It then sets the navigation member
 * through BaseViewModel_MembersInjector. Because navigation is set after construction, it is not
 * yet available while the constructor runs.
 */
package games.my.cloud.feature_settings.logout;

import app.intents.IntentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<IntentRepository> intentRepositoryProvider;

    private final Provider<BaseNavigation> vmNavigationProvider;

    public LogoutViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
            Provider<IntentRepository> intentRepositoryProvider,
            Provider<BaseNavigation> vmNavigationProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.intentRepositoryProvider = intentRepositoryProvider;
        this.vmNavigationProvider = vmNavigationProvider;
    }

    @Override
    public LogoutViewModel get() {
        LogoutViewModel instance = newInstance(userRepositoryProvider.get(), intentRepositoryProvider.get());
        // The navigation provider is read on each get, so whether instances share one navigation
        // object depends on that provider.
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
        return instance;
    }

    /**
     * Only stores the providers. Nothing is resolved until get is called.
     */
    public static LogoutViewModel_Factory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<IntentRepository> intentRepositoryProvider,
            Provider<BaseNavigation> vmNavigationProvider) {
        return new LogoutViewModel_Factory(userRepositoryProvider, intentRepositoryProvider, vmNavigationProvider);
    }

    /**
     * A bare constructor call with no member injection. A caller using it directly must set
     * navigation itself.
     */
    public static LogoutViewModel newInstance(UserRepository userRepository, IntentRepository intentRepository) {
        return new LogoutViewModel(userRepository, intentRepository);
    }
}
