package errors

/**
 * A sign-in's failure as an account shows it: a plain text, or the server's details of it (their
 * text, by toError).
 */
sealed class AuthError(message: String?) : Exception(message) {

    class Plain(val error: String?) : AuthError(error)

    class Detailed(val details: Details) : AuthError(details.toError()) {

        /** The server's [description] of the failure. */
        class Details(val description: String) {
            fun toError(): String = description
        }
    }
}
