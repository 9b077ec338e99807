/*
 * Runs the wrapped suspend function when collected, and a null function makes collect do nothing.
 */
package games.my.cloud.featureroot

class ObserveDataCollector(
    private val function: (suspend ()  -> Unit)?
) {
    suspend fun collect() {
        function?.let {
            it()
        }
    }
}
