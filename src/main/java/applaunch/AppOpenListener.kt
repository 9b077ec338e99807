package applaunch

/**
 * Told when a link opens the mini app of a community ([groupId]), in front or in the background.
 */
interface AppOpenListener {
    fun openApp(groupId: Long)

    fun openAppInBackground(groupId: Long)
}
