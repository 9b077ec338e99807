package authapi

/**
 * The answer of auth.validateSuperAppToken: whether the token's user must still enter a password
 * (a sign-in) and the token the next step goes on with.
 */
data class ValidateSuperAppTokenResponse(
    val needPassword: Boolean,
    val token: String
)
