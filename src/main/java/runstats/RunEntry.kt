package runstats

/** One day of the user's run: steps, distance in km and the day (ms), with the part entered by hand. */
data class RunEntry(
    val steps: Int,
    val distance: Float,
    val date: Long,
    val manualSteps: Int,
    val manualDistance: Float,
)
