package dataprovider

/**
 * The data source the OAuth UI component hands out as its dataProvider.
 */
interface DataProvider
