/*
 * Carries an integer index with an optional error description; toString labels it
 * AuthSilentTokenIndexedErrorModel.
 */
package app.auth

data class AuthSilentTokenIndexedError(
    @JvmField val index: Int,
    @JvmField val description: String?
) {
    override fun toString(): String {
        return "AuthSilentTokenIndexedErrorModel(index=$index, description=$description)"
    }
}
