/*
 * Sets the inherited vmNavigation field on an existing SettingsPaymentsDetailsViewModel,
 * delegating to BaseViewModel_MembersInjector.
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
public final class SettingsPaymentsDetailsViewModel_MembersInjector implements MembersInjector<SettingsPaymentsDetailsViewModel> {
    /**
     * Queried again on every injectMembers call, not cached.
     */
    private final Provider<BaseNavigation> vmNavigationProvider;

    public SettingsPaymentsDetailsViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static MembersInjector<SettingsPaymentsDetailsViewModel> create(Provider<BaseNavigation> vmNavigationProvider) {
        return new SettingsPaymentsDetailsViewModel_MembersInjector(vmNavigationProvider);
    }

    public void injectMembers(SettingsPaymentsDetailsViewModel settingsPaymentsDetailsViewModel) {
        // Only the inherited navigation field is set here; the repository and resources come in
        // through the constructor.
        BaseViewModel_MembersInjector.injectVmNavigation(settingsPaymentsDetailsViewModel, this.vmNavigationProvider.get());
    }
}
