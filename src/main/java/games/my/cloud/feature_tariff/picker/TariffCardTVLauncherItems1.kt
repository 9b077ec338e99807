package games.my.cloud.feature_tariff.picker

// Default content type of the launcher list: no content type for any item.
internal val TariffCardTVLauncherItems1: (Any?) -> Nothing? = { null }
