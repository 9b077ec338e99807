/*
 * Enumerates four time-left values, declared in this fixed order.
 */
package games.my.cloud.feature_offerwall.ui

enum class TimeLeft {
    AVAILABLE_IN, GREEN, YELLOW, RED
}
