/*
 * Injection contract that inject casts the fragment's generated component to.
 */
package games.my.cloud.feature_tariff.picker;

public interface TariffPickerFragment_GeneratedInjector {
    void injectTariffPickerFragment(TariffPickerFragment tariffPickerFragment);
}
