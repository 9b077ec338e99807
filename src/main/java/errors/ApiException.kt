/*
 * Base runtime error keeping a code; its message formats as "text (code)".
 */
package errors

open class ApiException(
    val errorCode: String,
    errorMessage: String
) : RuntimeException("$errorMessage ($errorCode)")
