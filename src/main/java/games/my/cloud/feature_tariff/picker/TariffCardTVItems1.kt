package games.my.cloud.feature_tariff.picker

// Default content type of the feature list: no content type for any item.
internal val TariffCardTVItems1: (Any?) -> Nothing? = { null }
