/*
 * Fills the navigation member of a LogoutViewModel that already exists, for cases where
 * construction happens elsewhere. It keeps only the navigation provider and delegates the
 * assignment to BaseViewModel_MembersInjector.
 */
package games.my.cloud.feature_settings.logout;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LogoutViewModel_MembersInjector implements MembersInjector<LogoutViewModel> {
    private final Provider<BaseNavigation> vmNavigationProvider;

    public LogoutViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static MembersInjector<LogoutViewModel> create(
            Provider<BaseNavigation> vmNavigationProvider) {
        return new LogoutViewModel_MembersInjector(vmNavigationProvider);
    }

    @Override
    public void injectMembers(LogoutViewModel instance) {
        // The provider is read on every call, so two injected instances get whatever that provider
        // returns each time.
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    }
}
