/*
 * Declares the single method the component uses to inject a PaymentPickerFragment's members.
 */
package games.my.cloud.feature_settings.payment_picker;

public interface PaymentPickerFragment_GeneratedInjector {
  void injectPaymentPickerFragment(PaymentPickerFragment paymentPickerFragment);
}
