package autherror

/**
 * An error a sign-in flow ended with.
 */
class AuthError(val throwable: Throwable)
