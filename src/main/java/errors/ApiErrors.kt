package errors

/** Errors of the kit's sign-in requests. */
object ApiErrors {

    /** The anonymous token a request was sent with was refused as invalid. */
    class TokenInvalidException : Exception()

    /** The anonymous token a request was sent with has expired. */
    class TokenExpiredException : Exception()

    /** A request failed for its token on every attempt. */
    class RetryLimitException(message: String?, cause: Throwable?) : Exception(message, cause)

    /** The server did not take a phone validation's step. */
    class ValidationException(message: String?, cause: Throwable?) : Exception(message, cause)

    /** A request that failed; [isRetryable] when trying it again may succeed. */
    class ApiFailure(val isRetryable: Boolean) : Exception()
}
