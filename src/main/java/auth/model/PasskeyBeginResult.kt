package auth.model

/**
 * Passkey begin result
 * @param passkeyData Passkey data
 * @param sid Session id
 */
data class PasskeyBeginResult(
    val passkeyData: String,
    val sid: String,
)
