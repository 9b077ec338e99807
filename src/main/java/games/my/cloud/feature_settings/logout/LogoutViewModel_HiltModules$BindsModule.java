/*
 * Declares LogoutViewModel bound as a ViewModel. The private constructor prevents instances.
 */
package games.my.cloud.feature_settings.logout;

import androidx.lifecycle.ViewModel;

public abstract class LogoutViewModel_HiltModules$BindsModule {
    private LogoutViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(LogoutViewModel vm);
}
