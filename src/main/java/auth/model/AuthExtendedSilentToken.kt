package auth.model

/**
 * A silent token extended after the user entered the password: its uuid, hash and expiry time, and
 * the provider apps ([packageNames]) whose tokens of [uuids] (by index) it extends too.
 */
class AuthExtendedSilentToken(
    val uuid: String,
    val hash: String,
    val expireTime: Long,
    val packageNames: List<String> = emptyList(),
    val uuids: List<String> = emptyList(),
)
