package autherrors

/** Sign-in failures the screens tell apart. */
object AuthExceptions {

    /** The login or password the user typed is wrong. */
    class InvalidCredentialsException(message: String? = null) : Exception(message)
}
