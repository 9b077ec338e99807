package games.my.cloud.feature_settings.logout;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import injection.MembersInjector;

import providers.Provider2;

@DaggerGenerated
@QualifierMetadata
public final class LogoutViewModel_MembersInjector implements MembersInjector<LogoutViewModel> {
    private final Provider2<BaseNavigation> vmNavigationProvider;

    public LogoutViewModel_MembersInjector(Provider2<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static MembersInjector<LogoutViewModel> create(
            Provider2<BaseNavigation> vmNavigationProvider) {
        return new LogoutViewModel_MembersInjector(vmNavigationProvider);
    }

    @Override
    public void injectMembers(LogoutViewModel instance) {
        // The provider is called on every injection, so each instance gets whatever it returns at
        // that moment.
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    }
}
