package auth.model

import com.vk.api.sdk.auth.AccountProfileType

/**
 * fullName defaults to name only at construction. copy(name = ...) keeps the old fullName unless
 * fullName is passed too.
 */
data class VkAuthExchangeLoginData(
    val name: String,
    val avatar: String?,
    val exchangeToken: String,
    val profileType: AccountProfileType = AccountProfileType.NORMAL,
    val additionalDataItems: List<AdditionalPersonalityData> = emptyList(),
    val fullName: String = name,
) {
    companion object {
        @JvmField
        val DEFAULT = VkAuthExchangeLoginData(
            name = "",
            avatar = null,
            exchangeToken = ""
        )
    }

    /**
     * @property userId User id
     * @property name User name
     * @property avatar User avatar
     * @property exchangeToken Exchange token
     * @property profileType Profile type (see [AccountProfileType])
     */
    data class AdditionalPersonalityData(
        val userId: Long? = null,
        val name: String? = null,
        val avatar: String? = null,
        val exchangeToken: String? = null,
        val profileType: AccountProfileType? = null,
    )
}
