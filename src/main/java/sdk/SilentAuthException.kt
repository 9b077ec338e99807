package sdk

/**
 * A silent sign-in that could not be completed; the user has to sign in by hand.
 */
class SilentAuthException(message: String? = null, val code: Int = 0) : Exception(message)
