/*
 * Binds SettingsPaymentsViewModel as a ViewModel; the abstract class has a private constructor, so
 * no instance can be made.
 */
package games.my.cloud.feature_settings.payments;

import androidx.lifecycle.ViewModel;

public abstract class SettingsPaymentsViewModel_HiltModules$BindsModule {
    private SettingsPaymentsViewModel_HiltModules$BindsModule() {}

    public abstract ViewModel binds(SettingsPaymentsViewModel settingsPaymentsViewModel);
}
