/*
 * Declares the single member-injection call that a fragment component offers for
 * PromocodeFragment.
 */
package games.my.cloud.feature_settings.promocode;

public interface PromocodeFragment_GeneratedInjector {
  void injectPromocodeFragment(PromocodeFragment promocodeFragment);
}
