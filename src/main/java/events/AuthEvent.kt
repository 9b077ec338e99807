package events

/** What happens on the sign-in screens, as their presenters send it to [AuthEvents]. */
sealed class AuthEvent {

    /** The user typed [login] on the login-entry screen. */
    data class LoginInput(val login: String) : AuthEvent()
}
