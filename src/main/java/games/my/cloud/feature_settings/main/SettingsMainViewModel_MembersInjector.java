/*
 * Fills the navigation member of an existing SettingsMainViewModel, for instances built without
 * the factory. It holds only the navigation provider and leaves the assignment itself to
 * BaseViewModel_MembersInjector.
 */
package games.my.cloud.feature_settings.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SettingsMainViewModel_MembersInjector implements MembersInjector<SettingsMainViewModel> {
    private final Provider<BaseNavigation> vmNavigationProvider;

    public SettingsMainViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static MembersInjector<SettingsMainViewModel> create(
            Provider<BaseNavigation> vmNavigationProvider) {
        return new SettingsMainViewModel_MembersInjector(vmNavigationProvider);
    }

    @Override
    public void injectMembers(SettingsMainViewModel instance) {
        // Reads the provider on each call, so every instance receives whatever the provider
        // returns at that moment.
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    }
}
