package games.my.cloud.feature_settings.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import injectors.InstanceInjector;

import providers.Provider2;

@QualifierMetadata
@DaggerGenerated
public final class SettingsPaymentsDetailsViewModel_MembersInjector implements InstanceInjector<SettingsPaymentsDetailsViewModel> {
    private final Provider2<BaseNavigation> vmNavigationProvider;

    public SettingsPaymentsDetailsViewModel_MembersInjector(Provider2<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static InstanceInjector<SettingsPaymentsDetailsViewModel> create(Provider2<BaseNavigation> vmNavigationProvider) {
        return new SettingsPaymentsDetailsViewModel_MembersInjector(vmNavigationProvider);
    }

    /**
     * Untyped entry point: an object of any other type throws ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((SettingsPaymentsDetailsViewModel) obj);
    }

    /**
     * Queries the provider anew on each call, so repeated injection may set a different navigation
     * instance.
     */
    public void injectMembers(SettingsPaymentsDetailsViewModel settingsPaymentsDetailsViewModel) {
        BaseViewModel_MembersInjector.injectVmNavigation(settingsPaymentsDetailsViewModel, this.vmNavigationProvider.get());
    }
}
