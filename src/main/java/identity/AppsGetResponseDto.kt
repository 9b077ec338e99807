package identity

import com.google.gson.annotations.SerializedName

/**
 * The apps catalogue's reply: its entries, the user's email links, banners, categories, sections and
 * tags; a list the server leaves out is null.
 */
data class AppsGetResponseDto(
    @SerializedName("items")
    val items: List<ItemDto>? = null,
    @SerializedName("identities")
    val identities: List<IdentityEmailDto>? = null,
    @SerializedName("banners")
    val banners: List<BannerDto>? = null,
    @SerializedName("categories")
    val categories: List<CategoryDto>? = null,
    @SerializedName("sections")
    val sections: List<SectionDto>? = null,
    @SerializedName("tags")
    val tags: List<TagDto>? = null,
) {
    data class ItemDto(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: AppNameDto,
        @SerializedName("description")
        val description: String,
    )

    data class BannerDto(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: AppNameDto,
        @SerializedName("icon_url")
        val iconUrl: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("link_text")
        val linkText: String,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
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

    data class TagDto(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
    )
}
