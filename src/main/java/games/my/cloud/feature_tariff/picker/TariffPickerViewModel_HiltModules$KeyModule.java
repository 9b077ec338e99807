/*
 * Supplies the constant true that puts TariffPickerViewModel into Hilt's view model key set.
 */
package games.my.cloud.feature_tariff.picker;

public final class TariffPickerViewModel_HiltModules$KeyModule {
    private TariffPickerViewModel_HiltModules$KeyModule() {
    }

    public static boolean provide() {
        return true;
    }
}
