/*
 * Separate ApiException subtype; code and message pass through to the base unchanged.
 */
package errors

class NullResponseException(
    errorCode: String,
    errorMessage: String
) : ApiException(
    errorCode = errorCode,
    errorMessage = errorMessage
)
