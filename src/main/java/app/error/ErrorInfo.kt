/*
 * Immutable pair of an integer error code and its text, exposed to Java as plain fields.
 */
package app.error

class ErrorInfo {

    @JvmField
    val code: Int
    @JvmField
    val info: String

    constructor(code: Int, info: String) {
        this.code = code
        this.info = info
    }
}
