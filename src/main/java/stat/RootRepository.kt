package stat

/**
 * Screen statistics, started once the library is shown (RootActivity).
 */
interface RootRepository {
    fun isStarted(): Boolean
    fun start()
}
