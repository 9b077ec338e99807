package app.network.speed

/**
 * Keeps the retry settings the API requests are sent with.
 */
object NetworkSpeedAnalyzer {
    @Volatile
    var retryCount = 0
        private set

    @Volatile
    var retryDelay = 0L
        private set

    fun configureRetry(retryCount: Int, retryDelay: Long) {
        this.retryCount = retryCount
        this.retryDelay = retryDelay
    }
}
