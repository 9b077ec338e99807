/*
 * Sets the navigation member on a PromocodeTVViewModel that already exists, handing the write to
 * BaseViewModel_MembersInjector.
 */
package games.my.cloud.feature_settings.promocode.tv;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;

import dagger.internal.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PromocodeTVViewModel_MembersInjector implements MembersInjector<PromocodeTVViewModel> {
    /**
     * The provider is kept rather than resolved, so each injectMembers call fetches navigation
     * anew.
     */
    private final Provider<BaseNavigation> vmNavigationProvider;

    public PromocodeTVViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    /**
     * Returns a new injector on each call; nothing is cached.
     */
    public static MembersInjector<PromocodeTVViewModel> create(
            Provider<BaseNavigation> vmNavigationProvider
    ) {
        return new PromocodeTVViewModel_MembersInjector(vmNavigationProvider);
    }

    @Override
    public void injectMembers(PromocodeTVViewModel instance) {
        BaseViewModel_MembersInjector.injectVmNavigation(instance, vmNavigationProvider.get());
    }
}
