/*
 * Describes a community's market settings as Gson deserializes them from the JSON keys in each
 * SerializedName annotation, with every field optional and defaulting to null. writeToParcel
 * flattens the same object into an Android Parcel and the CREATOR rebuilds it, which requires
 * reading fields in exactly the order and encoding they were written. Strings go through
 * writeString directly, while ints, booleans, nested parcelables and the delivery list each get a
 * leading int presence flag, 0 for null or 1 for present.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import app.market.MarketCurrency
import app.wiki.WikiInfo
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.groups.dto.GroupsMarketAvitoBadgeDto
import com.vk.api.generated.market.dto.MarketPriceDto

data class MarketInfo(
        @SerializedName("type")
    val type: String? = null,

        @SerializedName("contact_id")
    val contactId: Int? = null,

        @SerializedName("currency")
    val currency: MarketCurrency? = null,

        @SerializedName("currency_text")
    val currencyText: String? = null,

        @SerializedName("enabled")
    val enabled: BaseBoolIntDto? = null,

        @SerializedName("main_album_id")
    val mainAlbumId: Int? = null,

        @SerializedName("price_max")
    val priceMax: String? = null,

        @SerializedName("price_min")
    val priceMin: String? = null,

        @SerializedName("min_order_price")
    val minOrderPrice: MarketPriceDto? = null,

        @SerializedName("wiki")
    val wiki: WikiInfo? = null,

        @SerializedName("unviewed_orders_count")
    val unviewedOrdersCount: Int? = null,

    // Флаг включения управления витриной в сообществе
        @SerializedName("is_community_manage_enabled")
    val isCommunityManageEnabled: BaseBoolIntDto? = null,

        @SerializedName("is_use_simplified_showcase")
    val isUseSimplifiedShowcase: Boolean? = null,

        @SerializedName("has_not_in_market_tab")
    val hasNotInMarketTab: Boolean? = null,

        @SerializedName("has_moderation_rejected_tab")
    val hasModerationRejectedTab: Boolean? = null,

        @SerializedName("shop_conditions")
    val shopConditions: GroupsSettingsMarketShopConditionsDto? = null,

        @SerializedName("delivery_info")
    val deliveryInfo: List<GroupsMarketDeliveryInfoDto>? = null,

        @SerializedName("avito_badge")
    val avitoBadge: GroupsMarketAvitoBadgeDto? = null,

        @SerializedName("viewed_products_enabled")
    val viewedProductsEnabled: Boolean? = null,

        @SerializedName("is_corporate")
    val isCorporate: Boolean? = null
) : Parcelable {
    // Reports no special contents such as file descriptors for this object.
    override fun describeContents(): Int = 0

    // Lists every constructor field in declaration order, so a field added to the constructor
    // needs a matching append here to show up in logs.
    override fun toString(): String {
        val sb = StringBuilder("GroupsMarketInfoDto(")
        sb.append("type=").append(type)
        sb.append(", contactId=").append(contactId)
        sb.append(", currency=").append(currency)
        sb.append(", currencyText=").append(currencyText)
        sb.append(", enabled=").append(enabled)
        sb.append(", mainAlbumId=").append(mainAlbumId)
        sb.append(", priceMax=").append(priceMax)
        sb.append(", priceMin=").append(priceMin)
        sb.append(", minOrderPrice=").append(minOrderPrice)
        sb.append(", wiki=").append(wiki)
        sb.append(", unviewedOrdersCount=").append(unviewedOrdersCount)
        sb.append(", isCommunityManageEnabled=").append(isCommunityManageEnabled)
        sb.append(", isUseSimplifiedShowcase=").append(isUseSimplifiedShowcase)
        sb.append(", hasNotInMarketTab=").append(hasNotInMarketTab)
        sb.append(", hasModerationRejectedTab=").append(hasModerationRejectedTab)
        sb.append(", shopConditions=").append(shopConditions)
        sb.append(", deliveryInfo=").append(deliveryInfo)
        sb.append(", avitoBadge=").append(avitoBadge)
        sb.append(", viewedProductsEnabled=").append(viewedProductsEnabled)
        sb.append(", isCorporate=").append(isCorporate)
        sb.append(")")
        return sb.toString()
    }

    // The write order here is the parcel format: each step must stay aligned with the matching
    // argument in CREATOR.createFromParcel, or every later field is read from the wrong position.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)

        // Nullable ints are written as a flag followed by the value, so contactId = 42 becomes 1,
        // 42 while null becomes a single 0.
        if( contactId == null) writeInt(0) else{
            writeInt(1)
            writeInt(contactId)
        }

        // Nested objects use the same flag and then delegate to their own writeToParcel, so their
        // layout must also match their own CREATOR.
        if (currency != null) {
            writeInt(1)
            currency.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        writeString(currencyText)

        if (enabled != null) {
            writeInt(1)
            enabled.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }

        if( mainAlbumId == null) writeInt(0) else{
            writeInt(1)
            writeInt(mainAlbumId)
        }
        writeString(priceMax)
        writeString(priceMin)

        if (minOrderPrice != null) {
            writeInt(1)
            minOrderPrice.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }

        if (wiki != null) {
            writeInt(1)
            wiki.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }

        if( unviewedOrdersCount == null) writeInt(0) else{
            writeInt(1)
            writeInt(unviewedOrdersCount)
        }

        if (isCommunityManageEnabled != null) {
            writeInt(1)
            isCommunityManageEnabled.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        // Booleans take two ints when present: false becomes 1, 0 and true becomes 1, 1, while
        // null is just 0, which keeps the three states distinct.
        if (isUseSimplifiedShowcase ==  null) writeInt(0) else{
            writeInt(1)
            writeInt(if(isUseSimplifiedShowcase) 1 else 0)
        }
        if (hasNotInMarketTab == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (hasNotInMarketTab) 1 else 0)
        }
        if (hasModerationRejectedTab == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (hasModerationRejectedTab) 1 else 0)
        }

        if (shopConditions != null) {
            writeInt(1)
            shopConditions.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        // The list is written as flag, element count, then each element in order; an empty list
        // writes 1, 0 and is read back as an empty list rather than null.
        if (deliveryInfo == null) writeInt(0) else {
            writeInt(1)
            writeInt(deliveryInfo.size)
            deliveryInfo.forEach { it.writeToParcel(this, flags) }
        }

        if (avitoBadge != null) {
            writeInt(1)
            avitoBadge.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
        if (viewedProductsEnabled == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (viewedProductsEnabled) 1 else 0)
        }
        if (isCorporate == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isCorporate) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketInfo> = object : Parcelable.Creator<MarketInfo> {
            // Kotlin evaluates named arguments in the order they appear at the call site, so this
            // argument list is the read order and must mirror writeToParcel step for step.
            override fun createFromParcel(parcel: Parcel): MarketInfo = with(parcel) {
                MarketInfo(
                        type = readString(),
                        contactId = if(readInt()==0) null else readInt(),
                        currency = if(readInt()==0) null else MarketCurrency.CREATOR.createFromParcel(this),
                        currencyText = readString(),
                        enabled = if(readInt()==0) null else BaseBoolIntDto.CREATOR.createFromParcel(this),
                        mainAlbumId = if(readInt()==0) null else readInt(),
                        priceMax = readString(),
                        priceMin = readString(),
                        minOrderPrice = if(readInt()==0) null else MarketPriceDto.CREATOR.createFromParcel(this),
                        wiki = if(readInt()==0) null else WikiInfo.CREATOR.createFromParcel(this),
                        unviewedOrdersCount = if(readInt()==0) null else readInt(),
                        isCommunityManageEnabled = if(readInt()==0) null else BaseBoolIntDto.CREATOR.createFromParcel(this),
                        isUseSimplifiedShowcase = if(readInt()==0) null else readInt()!=0,
                        hasNotInMarketTab = if(readInt()==0) null else readInt()!=0,
                        hasModerationRejectedTab = if(readInt()==0) null else readInt()!=0,
                        shopConditions = if(readInt()==0) null else GroupsSettingsMarketShopConditionsDto.CREATOR.createFromParcel(this),
                        deliveryInfo = if(readInt()==0) null else ArrayList<GroupsMarketDeliveryInfoDto>().apply {
                            // The element count comes from the parcel, and each element's CREATOR
                            // consumes its own fields before the next element starts.
                            repeat (readInt()) { add(GroupsMarketDeliveryInfoDto.CREATOR.createFromParcel(parcel)) }
                        },
                        avitoBadge = if(readInt()==0) null else GroupsMarketAvitoBadgeDto.CREATOR.createFromParcel(this),
                        viewedProductsEnabled = if(readInt()==0) null else readInt()!=0,
                        isCorporate = if(readInt()==0) null else readInt()!=0
                )
            }

            // Returns an array of the requested size with every slot null, for the caller to fill.
            override fun newArray(size: Int): Array<MarketInfo?> = arrayOfNulls(size)   
        }
    }
}
