package runspeed

/** The user's run speed and the distance (km) it was measured over. */
data class RunSpeedResult(
    val speed: Float,
    val distance: Float,
)
