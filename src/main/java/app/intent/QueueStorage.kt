/*
 * Reads and writes the queue's initial time, number, launcher id and cancellation flag.
 */
package app.intent

interface QueueStorage {
    fun getInitialTime(): String
    fun setInitialTime(time: String?)
    fun getInitialNumber(): Int
    fun setLauncherId(launcherId: Int?)
    fun isCancelledByUser(): Boolean
    fun setInitialNumber(number: Int?)
    fun setCancelledByUser(cancelled: Boolean)
}
