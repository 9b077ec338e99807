package toggletracking

/**
 * A toggle whose reading is reported to the toggle tracking.
 */
class TrackedToggle(val key: String, val enabled: Boolean)
