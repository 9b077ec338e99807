/*
 * Declares the one method a component uses to inject DiscountFragment's members.
 */
package games.my.cloud.feature_library.inapp;

public interface DiscountFragment_GeneratedInjector {
  void injectDiscountFragment(DiscountFragment discountFragment);
}
