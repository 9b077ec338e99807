/*
 * A key function that returns null for any item and ignores its argument.
 */
package games.my.cloud.feature_tariff.picker

private object TariffCardFeatureKeyNull : (Any?) -> Nothing? {
	override fun invoke(item: Any?): Nothing? = null
}
