package games.my.cloud.feature_tariff.tv

/** BuyTariffTVFragment's base under its other name: the Hilt compose base typed by its events. */
typealias BuyTariffTVLegacyFragment = Hilt_BuyTariffTVFragment<BuyTariffTVEvent>
