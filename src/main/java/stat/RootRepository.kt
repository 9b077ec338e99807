package stat

/**
 * Screen statistics of the root screen: started once, when the library is first shown.
 */
interface RootRepository {
    fun isStarted(): Boolean
    fun start()
}
