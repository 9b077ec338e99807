/*
 * Binds PaymentPickerViewModel as a ViewModel; the private constructor and abstract method mean it
 * is never instantiated.
 */
package games.my.cloud.feature_settings.payment_picker;

import androidx.lifecycle.ViewModel;

public abstract class PaymentPickerViewModel_HiltModules$BindsModule {
  private PaymentPickerViewModel_HiltModules$BindsModule() {
  }

  public abstract ViewModel binds(PaymentPickerViewModel vm);
}
