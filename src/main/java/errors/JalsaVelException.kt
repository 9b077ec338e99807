package errors

/** A failure of the account and silent-token layer, with its [code]. */
class JalsaVelException(message: String, val code: Int) : Exception(message)
