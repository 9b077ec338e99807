/*
 * Factory that always yields true by delegating to the key module, qualified for the view-model
 * key set. Its one shared instance lives in a nested holder, so create returns the same object
 * every time, and that object is built on first use.
 */
package games.my.cloud.feature_settings.payment_picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PaymentPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentPickerViewModel_HiltModules$KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final PaymentPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
