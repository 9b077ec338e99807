/*
 * Gets and sets how many screens have been shown.
 */
package app.intent

interface ScreenStatStorage {
    fun getShownScreens(): Int
    fun setShownScreens(shownScreens: Int)
}
