package authmodels

/** The profile a confirmed phone belongs to, as auth.validatePhoneConfirm names it. */
data class AuthProfile(
    val firstName: String?,
    val lastName: String?,
    val isDemo: Boolean?,
    val userId: Long?,
    val hash: String,
    val isTeen: Boolean,
    val hasPassword: Boolean,
)
