package dataprovider

/**
 * The OAuth UI component's default [DataProvider], built on first access.
 */
class HourTariff : DataProvider
