/*
 * Forwards each emitted Boolean to the wrapped collector, cast unchecked to T without any
 * conversion.
 */
package games.my.cloud.feature_settings.main

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector<T>(val upstream: FlowCollector<T>): FlowCollector<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Boolean) {
        upstream.emit(value as T)
    }
}
