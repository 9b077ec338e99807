package auth.model

/** The profile the social API finds for a phone number. */
data class UserProfile(
    val firstName: String,
    val lastName: String,
    val has2fa: Boolean,
    val avatarUrl: String?,
    val phone: String,
    val canUnbindPhone: Boolean,
    val hasPassword: Boolean
)
