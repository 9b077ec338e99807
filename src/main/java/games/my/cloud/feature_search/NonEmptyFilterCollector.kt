package games.my.cloud.feature_search

import kotlinx.coroutines.flow.FlowCollector

// Passes only non-empty strings on to the downstream collector
class NonEmptyFilterCollector<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
     /**
      * The cast throws for a null or non-String value, so T must be a non-null String.
      */
     override suspend fun emit(value: T) {
         value as String
         if (value.length > 0) {
            upstream.emit(value)
        }
    }
}
