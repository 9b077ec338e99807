/*
 * Injects the navigation dependency into an existing TariffPickerViewModel, the same step the view
 * model factory performs after construction.
 */
package games.my.cloud.feature_tariff.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import games.my.cloud.base.BaseViewModel_MembersInjector;
import games.my.cloud.interfaces.BaseNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TariffPickerViewModel_MembersInjector implements MembersInjector<TariffPickerViewModel> {
    private final Provider<BaseNavigation> vmNavigationProvider;

    public TariffPickerViewModel_MembersInjector(Provider<BaseNavigation> vmNavigationProvider) {
        this.vmNavigationProvider = vmNavigationProvider;
    }

    public static MembersInjector<TariffPickerViewModel> create(Provider<BaseNavigation> vmNavigationProvider) {
        return new TariffPickerViewModel_MembersInjector(vmNavigationProvider);
    }

    public void injectMembers(TariffPickerViewModel tariffPickerViewModel) {
        // Calls the provider on every injection, so each target gets whatever instance it yields
        // at that moment, and delegates the field write to the base class's injector.
        BaseViewModel_MembersInjector.injectVmNavigation(tariffPickerViewModel, this.vmNavigationProvider.get());
    }
}
