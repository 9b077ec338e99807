/*
 * Builds SettingsMainViewModel for Dagger. Each get resolves five constructor dependencies from
 * their providers: user repository, tariff repository, app settings store, Android Resources and
 * offerwall tasks repository. It passes them to the constructor in that order, then sets the
 * navigation member through BaseViewModel_MembersInjector. Navigation is therefore not yet set
 * while the constructor runs. Each provider is read once per get, so repeated gets may share or
 * differ in dependencies depending on how each provider is scoped.
 */
package games.my.cloud.feature_settings.main;

import android.content.res.Resources;

import app.settings.AppSettingsStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.offerwall.OfferwallTasksRepository;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsMainViewModel_Factory implements Factory<SettingsMainViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<TariffRepository> tariffRepositoryProvider;

    /**
     * Supplies an AppSettingsStore, passed to the view model as its settingsRepository parameter.
     */
    private final Provider<AppSettingsStore> settingsRepositoryProvider;

    /**
     * Android Resources, handed straight to the view model constructor.
     */
    private final Provider<Resources> resourcesProvider;

    private final Provider<OfferwallTasksRepository> offerwallTaskRepositoryProvider;

    /**
     * Used for member injection after construction, not as a constructor argument.
     */
    private final Provider<BaseNavigation> vmNavigationProvider;

    public SettingsMainViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
            Provider<TariffRepository> tariffRepositoryProvider,
            Provider<AppSettingsStore> settingsRepositoryProvider,
            Provider<Resources> resourcesProvider,
            Provider<OfferwallTasksRepository> offerwallTaskRepositoryProvider,
            Provider<BaseNavigation> vmNavigationProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.tariffRepositoryProvider = tariffRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.offerwallTaskRepositoryProvider = offerwallTaskRepositoryProvider;
        this.vmNavigationProvider = vmNavigationProvider;
    }

    @Override
    public SettingsMainViewModel get() {
        // The argument order matches the newInstance and constructor parameters: user, tariff,
        // settings, resources, offerwall. Swapping two providers of the same type would compile
        // but wire the wrong object.
        SettingsMainViewModel instance = newInstance(userRepositoryProvider.get(), tariffRepositoryProvider.get(), settingsRepositoryProvider.get(), resourcesProvider.get(), offerwallTaskRepositoryProvider.get());
        // Runs only after the constructor returns, so the finished instance gets navigation set
        // before get returns it.
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
        return instance;
    }

    /**
     * Only stores the six providers. No dependency is resolved until get.
     */
    public static SettingsMainViewModel_Factory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<TariffRepository> tariffRepositoryProvider,
            Provider<AppSettingsStore> settingsRepositoryProvider,
            Provider<Resources> resourcesProvider,
            Provider<OfferwallTasksRepository> offerwallTaskRepositoryProvider,
            Provider<BaseNavigation> vmNavigationProvider) {
        return new SettingsMainViewModel_Factory(userRepositoryProvider, tariffRepositoryProvider, settingsRepositoryProvider, resourcesProvider, offerwallTaskRepositoryProvider, vmNavigationProvider);
    }

    /**
     * Calls the constructor without member injection. A caller using this directly has to set
     * navigation on its own.
     */
    public static SettingsMainViewModel newInstance(UserRepository userRepository,
            TariffRepository tariffRepository, AppSettingsStore settingsRepository,
            Resources resources, OfferwallTasksRepository offerwallTaskRepository) {
        return new SettingsMainViewModel(userRepository, tariffRepository, settingsRepository, resources, offerwallTaskRepository);
    }
}
