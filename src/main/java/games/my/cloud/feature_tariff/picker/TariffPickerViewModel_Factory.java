/*
 * Dagger factory that builds TariffPickerViewModel from seven providers. get calls six of them for
 * the constructor arguments, then sets the base class's navigation through
 * BaseViewModel_MembersInjector, so every returned instance has it set. Each get call creates a
 * new view model and asks every provider anew; nothing is cached here.
 */
package games.my.cloud.feature_tariff.picker;

import android.content.res.Resources;

import app.intents.IntentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.payments.PaymentsRepository;
import games.my.cloud.repositories.tariff.TariffRepository;
import games.my.cloud.tracker.Tracker;
import games.my.cloud.userrepository.user.UserRepository;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TariffPickerViewModel_Factory implements Factory<TariffPickerViewModel> {
    private final Provider<IntentRepository> intentRepositoryProvider;
    private final Provider<PaymentsRepository> paymentsRepositoryProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<TariffRepository> tariffRepositoryProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<BaseNavigation> vmNavigationProvider;

    /**
     * Parameters arrive in a different order from the field declarations and are linked only by
     * name, so keep this order matching create.
     */
    public TariffPickerViewModel_Factory(Provider<UserRepository> userRepositoryProvider, Provider<TariffRepository> tariffRepositoryProvider, Provider<IntentRepository> intentRepositoryProvider, Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<Resources> resourcesProvider, Provider<Tracker> trackerProvider, Provider<BaseNavigation> vmNavigationProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.tariffRepositoryProvider = tariffRepositoryProvider;
        this.intentRepositoryProvider = intentRepositoryProvider;
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.trackerProvider = trackerProvider;
        this.vmNavigationProvider = vmNavigationProvider;
    }

    /**
     * Returns a new factory on each call; the providers are stored, not invoked.
     */
    public static TariffPickerViewModel_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<TariffRepository> tariffRepositoryProvider, Provider<IntentRepository> intentRepositoryProvider, Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<Resources> resourcesProvider, Provider<Tracker> trackerProvider, Provider<BaseNavigation> vmNavigationProvider) {
        return new TariffPickerViewModel_Factory(userRepositoryProvider, tariffRepositoryProvider, intentRepositoryProvider, paymentsRepositoryProvider, resourcesProvider, trackerProvider, vmNavigationProvider);
    }

    /**
     * Takes only the six constructor arguments. Navigation is not a constructor parameter and must
     * be injected afterwards, as get does.
     */
    public static TariffPickerViewModel newInstance(UserRepository userRepository, TariffRepository tariffRepository, IntentRepository intentRepository, PaymentsRepository paymentsRepository, Resources resources, Tracker tracker) {
        return new TariffPickerViewModel(userRepository, tariffRepository, intentRepository, paymentsRepository, resources, tracker);
    }

    @Override // xd.Provider2
    public TariffPickerViewModel get() {
        // Providers are called in constructor-argument order, and a provider that throws leaves no
        // view model behind.
        TariffPickerViewModel newInstance = newInstance(this.userRepositoryProvider.get(), this.tariffRepositoryProvider.get(), this.intentRepositoryProvider.get(), this.paymentsRepositoryProvider.get(), this.resourcesProvider.get(), this.trackerProvider.get());
        // Navigation is set only after construction, so the constructor itself cannot use it.
        BaseViewModel_MembersInjector.injectVmNavigation(newInstance, this.vmNavigationProvider.get());
        return newInstance;
    }
}
