/*
 * Pairs a list of indexed silent tokens with a list of indexed errors; toString reports the name
 * AuthGetCredentialsForServiceMultiResponseModel.
 */
package app.auth

data class AuthCredentialsMultiResponse(
    @JvmField val success: List<AuthSilentTokenIndexed>,
    @JvmField val errors: List<AuthSilentTokenIndexedError>
) {
    override fun toString(): String {
        return "AuthGetCredentialsForServiceMultiResponseModel(success=$success, errors=$errors)"
    }
}
