/*
 * Filter option groups, which the adapter passes to its callback with each option id.
 */
package games.my.cloud.feature_search.adapters

enum class FilterCheckType {
    FREE, GENRE, LAUNCHER, GAMEPAD_ONLY, SORT
}
