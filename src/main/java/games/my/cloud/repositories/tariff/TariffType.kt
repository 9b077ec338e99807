/*
 * Lists the tariff categories: hour, month, year, free and other.
 */
package games.my.cloud.repositories.tariff

enum class TariffType {
    HOUR, MONTH, YEAR, FREE, OTHER
}
