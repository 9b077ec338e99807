package oauth

/** Whether the user allowed the access [scope]. */
data class OAuthProviderEntry(
    val scope: String,
    val allowed: Boolean
)
