package games.my.cloud.feature_settings.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import injectors.InstanceInjector;

import providers.Provider2;

@QualifierMetadata
@DaggerGenerated
public final class SettingsPaymentsViewModel_MembersInjector implements InstanceInjector<SettingsPaymentsViewModel> {
    private final Provider2<BaseNavigation> vmNavigationProvider;

    public SettingsPaymentsViewModel_MembersInjector(Provider2<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static InstanceInjector<SettingsPaymentsViewModel> create(Provider2<BaseNavigation> vmNavigationProvider) {
        return new SettingsPaymentsViewModel_MembersInjector(vmNavigationProvider);
    }

    /**
     * Untyped entry point: passing any other type throws ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((SettingsPaymentsViewModel) obj);
    }

    /**
     * Fetches from the provider on every call, so reinjection may set a different navigation
     * instance.
     */
    public void injectMembers(SettingsPaymentsViewModel settingsPaymentsViewModel) {
        BaseViewModel_MembersInjector.injectVmNavigation(settingsPaymentsViewModel, this.vmNavigationProvider.get());
    }
}
