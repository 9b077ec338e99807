/*
 * Wraps one broadcast's message text, which also serves as its exclusion key.
 */
package app.broadcast

data class RepoBroadcast(
    val message: String
)
