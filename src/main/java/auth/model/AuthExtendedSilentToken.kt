package auth.model

/**
 * A silent token extended after the user entered the password: its uuid, hash and expiry time.
 */
class AuthExtendedSilentToken(
    val uuid: String,
    val hash: String,
    val expireTime: Long,
)
