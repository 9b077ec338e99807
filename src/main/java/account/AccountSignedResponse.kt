/*
 * Pairs a data string with its accompanying sign string.
 */
package account

data class AccountSignedResponse(
    val sign: String,
    val data: String
)
