/*
 * Maps an index to the content type of items[index], which may be null.
 */
package games.my.cloud.feature_tariff.picker

internal val TariffCardTVItems3 =
    {
            contentType: (Any?) -> Any?,
            items: List<Any?>,
        ->
        { index: Int ->
            contentType(items[index])
        }
    }
