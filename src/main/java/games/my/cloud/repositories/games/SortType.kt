/*
 * Each sort option carries the string sent as its request parameter.
 */
package games.my.cloud.repositories.games

enum class SortType(val param: String) {PRIORITY("-priority"), NEW("-date_launch"), ALPHA("name"), ALPHA_DESC("-name")}
