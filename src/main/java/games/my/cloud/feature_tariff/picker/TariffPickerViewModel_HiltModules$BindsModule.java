/*
 * Abstract Hilt binding that exposes TariffPickerViewModel as a ViewModel; the private constructor
 * blocks instances.
 */
package games.my.cloud.feature_tariff.picker;

import androidx.lifecycle.ViewModel;

public abstract class TariffPickerViewModel_HiltModules$BindsModule {
    private TariffPickerViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(TariffPickerViewModel tariffPickerViewModel);
}
