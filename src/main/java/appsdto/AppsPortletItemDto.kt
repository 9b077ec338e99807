/*
 * Maps one portlet item of the apps reply through Gson field names. Its banner is optional and may
 * be null.
 */
package appsdto

import com.google.gson.annotations.SerializedName

/**
 * A portlet slot of the apps reply with the banner it shows, if any.
 */
data class AppsPortletItemDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("banner")
    val banner: Banner? = null,
) {
    /**
     * A banner's title, description, icon URL and URL are declared non-null. Its subtitle and
     * button title may be null, and isHidden defaults to false.
     */
    data class Banner(
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("description")
        val description: String,
        @SerializedName("icon_url")
        val iconUrl: String,
        @SerializedName("button_title")
        val buttonTitle: String? = null,
        @SerializedName("url")
        val url: String,
        @SerializedName("is_hidden")
        val isHidden: Boolean = false,
    )
}
