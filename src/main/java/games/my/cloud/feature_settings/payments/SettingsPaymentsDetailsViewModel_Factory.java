/*
 * Dagger factory for SettingsPaymentsDetailsViewModel. get() takes the repository and resources
 * from their providers, builds the view model through newInstance, then sets its inherited
 * navigation field through BaseViewModel_MembersInjector. Every get() call creates a new view
 * model and calls each provider's get() again.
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
public final class SettingsPaymentsDetailsViewModel_Factory implements Factory<SettingsPaymentsDetailsViewModel> {
    private final Provider<PaymentsRepository> paymentsRepositoryProvider;
    private final Provider<Resources> resourcesProvider;
    /**
     * This is not a constructor argument; its value is injected into the field only after the view
     * model exists.
     */
    private final Provider<BaseNavigation> vmNavigationProvider;

    public SettingsPaymentsDetailsViewModel_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<Resources> resourcesProvider, Provider<BaseNavigation> vmNavigationProvider) {
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static SettingsPaymentsDetailsViewModel_Factory create(Provider<PaymentsRepository> paymentsRepositoryProvider, Provider<Resources> resourcesProvider, Provider<BaseNavigation> vmNavigationProvider) {
        return new SettingsPaymentsDetailsViewModel_Factory(paymentsRepositoryProvider, resourcesProvider, vmNavigationProvider);
    }

    /**
     * Takes only the constructor's arguments, so code that calls this directly must set
     * vmNavigation itself.
     */
    public static SettingsPaymentsDetailsViewModel newInstance(PaymentsRepository paymentsRepository, Resources resources) {
        return new SettingsPaymentsDetailsViewModel(paymentsRepository, resources);
    }

    @Override // dagger.internal.Factory, providers.Provider2
    public SettingsPaymentsDetailsViewModel get() {
        SettingsPaymentsDetailsViewModel newInstance = newInstance(this.paymentsRepositoryProvider.get(), this.resourcesProvider.get());
        // Field injection runs after the constructor, so vmNavigation is not yet set while the
        // constructor body runs.
        BaseViewModel_MembersInjector.injectVmNavigation(newInstance, this.vmNavigationProvider.get());
        return newInstance;
    }
}
