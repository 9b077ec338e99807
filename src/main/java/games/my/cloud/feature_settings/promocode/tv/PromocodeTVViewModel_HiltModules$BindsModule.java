/*
 * Binds PromocodeTVViewModel as a ViewModel; the private constructor blocks instantiation.
 */
package games.my.cloud.feature_settings.promocode.tv;

import androidx.lifecycle.ViewModel;

public abstract class PromocodeTVViewModel_HiltModules$BindsModule {
    private PromocodeTVViewModel_HiltModules$BindsModule() {
    }

    public abstract ViewModel binds(
            PromocodeTVViewModel vm);
}
