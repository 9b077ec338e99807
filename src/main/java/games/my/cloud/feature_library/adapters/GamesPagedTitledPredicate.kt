/*
 * Predicate matching adapter items that are GamesPagedTitled sections.
 */
package games.my.cloud.feature_library.adapters

import games.my.cloud.adelegate.ADItem

internal val GamesPagedTitledPredicate: (ADItem) -> Boolean = { item -> item is GamesPagedTitled }
