package silenttokens

import com.vk.superapp.api.dto.auth.appcredentials.AuthServiceUserValue

/** A silent token of an app, as auth.getCredentialsForApp gives it (SilentTokensMapper builds it from the reply). */
data class SilentTokensItem(
    val accessToken: String,
    val expiresIn: Int,
    val providerName: String,
    val providerUrl: String?,
    val iconURL: String?,
    val authId: String?,
    val birthdate: String?,
    val providerImageUrl: String?,
    val providerType: String?,
    val usersV2: List<AuthServiceUserValue>?,
)
