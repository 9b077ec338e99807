/*
 * Binds QuitViewModel to the ViewModel type; the private constructor prevents instances.
 */
package games.my.cloud.feature_settings.quit;

import androidx.lifecycle.ViewModel;

public abstract class QuitViewModel_HiltModules$BindsModule {
    private QuitViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(QuitViewModel vm);
}
