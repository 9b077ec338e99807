/*
 * Supplies the constant true used as a view-model key-set entry; not instantiable.
 */
package games.my.cloud.feature_settings.payment_picker;

public final class PaymentPickerViewModel_HiltModules$KeyModule {
  private PaymentPickerViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
