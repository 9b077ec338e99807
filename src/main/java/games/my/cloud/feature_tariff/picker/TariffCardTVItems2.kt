/*
 * Maps an index to the key of the item at that position.
 */
package games.my.cloud.feature_tariff.picker

internal val TariffCardTVItems2 =
    {
            key: (Any?) -> Any,
            items: List<Any?>,
        ->
        { index: Int ->
            key(items[index])
        }
    }
