/*
 * Sets the inherited vmNavigation field on an already-built SettingsPaymentsViewModel, using
 * BaseViewModel_MembersInjector.
 */
package games.my.cloud.feature_settings.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsPaymentsViewModel_MembersInjector implements MembersInjector<SettingsPaymentsViewModel> {
    /**
     * Its get() is called anew on each injectMembers call.
     */
    private final Provider<BaseNavigation> vmNavigationProvider;

    public SettingsPaymentsViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static MembersInjector<SettingsPaymentsViewModel> create(Provider<BaseNavigation> vmNavigationProvider) {
        return new SettingsPaymentsViewModel_MembersInjector(vmNavigationProvider);
    }

    public void injectMembers(SettingsPaymentsViewModel settingsPaymentsViewModel) {
        // Only the navigation field is set here; the other dependencies come in through the view
        // model's constructor.
        BaseViewModel_MembersInjector.injectVmNavigation(settingsPaymentsViewModel, this.vmNavigationProvider.get());
    }
}
