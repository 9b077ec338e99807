/*
 * Binds one AuthSilentTokenModel to an integer index; toString labels it
 * AuthSilentTokenIndexedModel.
 */
package app.auth

data class AuthSilentTokenIndexed(
    @JvmField val index: Int,
    @JvmField val token: AuthSilentTokenModel
) {
    override fun toString(): String {
        return "AuthSilentTokenIndexedModel(index=$index, token=$token)"
    }
}
