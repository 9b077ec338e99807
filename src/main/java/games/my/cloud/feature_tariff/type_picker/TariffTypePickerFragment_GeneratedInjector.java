package games.my.cloud.feature_tariff.type_picker;

/**
 * The fragment component implements this; Hilt_TariffTypePickerFragment.inject() casts to it.
 */
public interface TariffTypePickerFragment_GeneratedInjector {
  void injectTariffTypePickerFragment(TariffTypePickerFragment tariffTypePickerFragment);
}
