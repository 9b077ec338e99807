package identity

import com.google.gson.annotations.SerializedName

/**
 * The user's identity card as identity.getCard answers it: phones ([items]), emails ([identities]),
 * addresses ([banners]), countries ([categories]), cities ([sections]) and the per-type limits
 * ([tags]); a list the server leaves out is null.
 */
data class AppsGetResponseDto(
    @SerializedName("phones")
    val items: List<ItemDto>? = null,
    @SerializedName("emails")
    val identities: List<IdentityEmailDto>? = null,
    @SerializedName("addresses")
    val banners: List<BannerDto>? = null,
    @SerializedName("countries")
    val categories: List<CategoryDto>? = null,
    @SerializedName("cities")
    val sections: List<SectionDto>? = null,
    @SerializedName("limits")
    val tags: List<TagDto>? = null,
) {
    /** A phone: its id, label and number. */
    data class ItemDto(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("label")
        val name: AppNameDto,
        @SerializedName("phone")
        val description: String,
    )

    /** An address: id, label, the street part, postal code, the full address, city and country ids. */
    data class BannerDto(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("label")
        val name: AppNameDto,
        @SerializedName("specified_address")
        val iconUrl: String,
        @SerializedName("postal_code")
        val url: String,
        @SerializedName("full_address")
        val linkText: String,
        @SerializedName("city_id")
        val width: Int,
        @SerializedName("country_id")
        val height: Int,
    )

    data class CategoryDto(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
    )

    data class SectionDto(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
    )

    /** The most cards ([id]) the user may keep of a type ([name]). */
    data class TagDto(
        @SerializedName("max_items_count")
        val id: Int,
        @SerializedName("type")
        val name: String,
    )
}
