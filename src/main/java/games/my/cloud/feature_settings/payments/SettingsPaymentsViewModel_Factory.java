/*
 * Dagger factory for SettingsPaymentsViewModel. get() builds the view model from the repository
 * and resources providers through newInstance, then injects the inherited navigation field. Every
 * call creates a new view model and calls each provider's get() again.
 */
package games.my.cloud.feature_settings.payments;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;
import games.my.cloud.repositories.payments.PaymentsRepository;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsPaymentsViewModel_Factory implements Factory<SettingsPaymentsViewModel> {
    private final Provider<PaymentsRepository> paymentsRepositoryProvider;
    private final Provider<Resources> resourcesProvider;
    /**
     * Used only after construction, to fill the navigation field that the view model inherits.
     */
    private final Provider<BaseNavigation> vmNavigationProvider;

    public SettingsPaymentsViewModel_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<Resources> resourcesProvider, Provider<BaseNavigation> vmNavigationProvider) {
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static SettingsPaymentsViewModel_Factory create(Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<Resources> resourcesProvider, Provider<BaseNavigation> vmNavigationProvider) {
        return new SettingsPaymentsViewModel_Factory(paymentsRepositoryProvider, resourcesProvider, vmNavigationProvider);
    }

    /**
     * Runs only the constructor; a view model made here has no vmNavigation until something
     * injects it.
     */
    public static SettingsPaymentsViewModel newInstance(PaymentsRepository paymentsRepository, Resources resources) {
        return new SettingsPaymentsViewModel(paymentsRepository, resources);
    }

    @Override // dagger.internal.Factory, providers.Provider2
    public SettingsPaymentsViewModel get() {
        SettingsPaymentsViewModel newInstance = newInstance(this.paymentsRepositoryProvider.get(), this.resourcesProvider.get());
        // Runs after the constructor returns, so the constructor body cannot rely on vmNavigation.
        BaseViewModel_MembersInjector.injectVmNavigation(newInstance, this.vmNavigationProvider.get());
        return newInstance;
    }
}
