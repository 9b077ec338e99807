/*
 * Declares SettingsMainViewModel bound as a ViewModel. The private constructor keeps the class
 * uninstantiable.
 */
package games.my.cloud.feature_settings.main;

import androidx.lifecycle.ViewModel;

public abstract class SettingsMainViewModel_HiltModules$BindsModule {
    private SettingsMainViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(SettingsMainViewModel vm);
}
