/*
 * ApiException subclass with identical fields, distinguishable only by its class.
 */
package errors

class ServiceNotFoundException(
    errorCode: String,
    errorMessage: String
) : ApiException(
    errorCode = errorCode,
    errorMessage = errorMessage
)
