/*
 * Holds a mutable float sample paired with a long timestamp, both zero by default.
 */
package app.data

data class DataPointAtTime(
    var time: Long = 0L,
    var dataPoint: Float = 0f
)
