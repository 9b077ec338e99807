/*
 * Forwards emitted values to the wrapped collector, dropping null and empty strings.
 */
package games.my.cloud.feature_library

import kotlinx.coroutines.flow.FlowCollector

class NonBlankFlowCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val text = value as String?
        if (!text.isNullOrEmpty())
            upstream.emit(value)
    }

}
