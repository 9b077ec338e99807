/*
 * Binds SettingsPaymentsDetailsViewModel as a ViewModel; the private constructor keeps this
 * abstract holder from being instantiated.
 */
package games.my.cloud.feature_settings.payments;

import androidx.lifecycle.ViewModel;

public abstract class SettingsPaymentsDetailsViewModel_HiltModules$BindsModule {
    private SettingsPaymentsDetailsViewModel_HiltModules$BindsModule() {}

    public abstract ViewModel binds(SettingsPaymentsDetailsViewModel settingsPaymentsDetailsViewModel);
}
