package authui

/**
 * Named once, by the login confirmation screen as its view is made, with no argument and no
 * result; what it tracks can't be told from that call, so it records nothing.
 */
object AuthUiManager {
    fun track() = Unit
}
