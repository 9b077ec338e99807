/*
 * Sealed base for game items, so its subclasses can live only in this package and module.
 */
package games.my.cloud.feature_library.adapters

import games.my.cloud.adelegate.ADItem

sealed class GameInterface : ADItem
