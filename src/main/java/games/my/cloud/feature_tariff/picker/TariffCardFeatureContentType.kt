/*
 * Turns a per-item content-type function into an index-based one by looking up items.
 */
package games.my.cloud.feature_tariff.picker

private class TariffCardFeatureContentType(
	private val contentType: (Any?) -> Any?,
	private val items: List<Any?>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = contentType(items[index])
}
