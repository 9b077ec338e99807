package errors

/**
 * A reply the SDK could not use (for example one without the value asked for); [code] is the
 * API's error code, 0 when the API gave none.
 */
class IdentityUpdate(message: String, val code: Int) : RuntimeException(message)
