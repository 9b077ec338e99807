/*
 * Passes a value on to the upstream collector only when that value, read as a String, is not
 * empty.
 */
package games.my.cloud.feature_settings.promocode.tv

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilterCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as String).isNotEmpty()) {
            upstream.emit(value)
        }
    }
}
