package games.my.cloud.feature_settings.promocode.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import injection.Injector;

import inject.Provider2;

@QualifierMetadata
@DaggerGenerated
public final class PromocodeTVViewModel_MembersInjector implements Injector<PromocodeTVViewModel> {
    private final Provider2<BaseNavigation> vmNavigationProvider;

    public PromocodeTVViewModel_MembersInjector(Provider2<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static Injector<PromocodeTVViewModel> create(
            Provider2<BaseNavigation> vmNavigationProvider
    ) {
        return new PromocodeTVViewModel_MembersInjector(vmNavigationProvider);
    }

    @Override
    public void injectMembers(PromocodeTVViewModel instance) {
        // The provider is asked on every call, and nothing here stops the same instance from being
        // injected twice.
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    }
}
