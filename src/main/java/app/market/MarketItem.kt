/*
 * Holds one market item, mapped from JSON through Gson's SerializedName keys, and passes it
 * between Android components as a Parcelable. writeToParcel flattens the properties into a Parcel
 * in constructor order. The CREATOR companion's createFromParcel reads them back in that same
 * order to rebuild the item, so the two methods must always be changed together. equals and
 * hashCode both cover every property, so two items compare and hash by content, and toString
 * prints all of them. Every property is a val, so an instance never changes after construction.
 */
package app.market

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.market.dto.MarketCustomButtonFullDto
import com.vk.api.generated.market.dto.MarketMarketCategoryDto
import com.vk.api.generated.market.dto.MarketMarketItemAvailabilityDto
import com.vk.api.generated.market.dto.MarketMarketItemTypeDto
import com.vk.api.generated.market.dto.MarketPriceDto
import com.vk.dto.common.id.UserId

/**
 * The first seven parameters have no default and are non-null; every later one defaults to null.
 * The Parcel layout and createFromParcel depend on this parameter order, so a new property must be
 * added at the same position in the constructor, writeToParcel, createFromParcel, equals, hashCode
 * and toString.
 */
public class MarketItem(
	@SerializedName("availability") public val availability: MarketMarketItemAvailabilityDto,
	@SerializedName("category") public val category: MarketMarketCategoryDto,
	@SerializedName("description") public val description: String,
	@SerializedName("id") public val id: Int,
	@SerializedName("owner_id") public val ownerId: UserId,
	@SerializedName("price") public val price: MarketPriceDto,
	@SerializedName("title") public val title: String,
	@SerializedName("access_key") public val accessKey: String? = null,
	@SerializedName("button_title") public val buttonTitle: String? = null,
	@SerializedName("category_v2") public val categoryV2: MarketMarketCategoryDto? = null,
	@SerializedName("date") public val date: Int? = null,
	@SerializedName("description_url") public val descriptionUrl: String? = null,
	@SerializedName("external_id") public val externalId: String? = null,
	@SerializedName("item_type") public val itemType: MarketMarketItemTypeDto? = null,
	@SerializedName("is_favorite") public val isFavorite: Boolean? = null,
	@SerializedName("is_price_list_service") public val isPriceListService: Boolean? = null,
	@SerializedName("is_owner") public val isOwner: Boolean? = null,
	@SerializedName("is_adult") public val isAdult: Boolean? = null,
	@SerializedName("service_duration") public val serviceDuration: MarketServiceDuration? = null,
	@SerializedName("thumb_photo") public val thumbPhoto: String? = null,
	@SerializedName("url") public val url: String? = null,
	@SerializedName("variants_grouping_id") public val variantsGroupingId: Int? = null,
	@SerializedName("is_main_variant") public val isMainVariant: Boolean? = null,
	@SerializedName("property_values") public val propertyValues: List<MarketPropertyValue>? = null,
	@SerializedName("cart_quantity") public val cartQuantity: Int? = null,
	@SerializedName("delivery_info") public val deliveryInfo: MarketDeliveryInfo? = null,
	@SerializedName("sku") public val sku: String? = null,
	@SerializedName("is_aliexpress_product") public val isAliexpressProduct: Boolean? = null,
	@SerializedName("csrf_hashes") public val csrfHashes: String? = null,
	@SerializedName("thumb") public val thumb: List<BaseImageDto>? = null,
	@SerializedName("is_aliexpress_checkout") public val isAliexpressCheckout: Boolean? = null,
	@SerializedName("stock_amount") public val stockAmount: Int? = null,
	@SerializedName("badges") public val badges: List<MarketBadgeDto>? = null,
	@SerializedName("track_code") public val trackCode: String? = null,
	@SerializedName("reject_info") public val rejectInfo: MarketRejectInfo? = null,
	@SerializedName("post_id") public val postId: Int? = null,
	@SerializedName("post_owner_id") public val postOwnerId: UserId? = null,
	@SerializedName("open_market_link") public val openMarketLink: String? = null,
	@SerializedName("is_hardblocked") public val isHardblocked: Boolean? = null,
	@SerializedName("item_rating") public val itemRating: MarketItemRating? = null,
	@SerializedName("thumbs") public val thumbs: List<List<BaseImageDto>>? = null,
	@SerializedName("buttons") public val buttons: List<MarketCustomButtonFullDto>? = null,
	@SerializedName("has_group_access") public val hasGroupAccess: Boolean? = null,
	@SerializedName("seo_slug") public val seoSlug: String? = null,
	@SerializedName("seo_title") public val seoTitle: String? = null,
	@SerializedName("seo_description") public val seoDescription: String? = null
) : Parcelable {
	// Returns 0 for every instance, so no special contents such as file descriptors are reported
	// to the Parcel framework.
	override fun describeContents(): Int = 0

	// Nullable values are written as a presence flag (0 or 1) followed by the value; lists also carry their size.
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// The non-null nested DTOs are written by their own writeToParcel with no presence flag.
		// They are read back positionally by their CREATOR in createFromParcel, so their own field
		// order must stay stable too.
		availability.writeToParcel(dest, flags)
		category.writeToParcel(dest, flags)
		writeString(description)
		writeInt(id)
		// writeParcelable records the object's class along with its data, which is why the reader
		// passes MarketItem's class loader to readParcelable. The reader applies !! here, which
		// matches ownerId never being null.
		writeParcelable(ownerId, flags)
		price.writeToParcel(dest, flags)
		writeString(title)
		// Nullable strings need no presence flag, because writeString accepts null and readString
		// returns it again. That is why createFromParcel reads these fields with a bare
		// readString().
		writeString(accessKey)
		writeString(buttonTitle)
		if (categoryV2 == null) {
			writeInt(0)
		} else {
			writeInt(1)
			categoryV2.writeToParcel(dest, flags)
		}
		// For example, date = 42 writes the two ints 1 and 42, while a null date writes the single
		// int 0. The reader checks the first int before deciding whether to read a second one.
		if (date == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(date)
		}
		writeString(descriptionUrl)
		writeString(externalId)
		if (itemType == null) {
			writeInt(0)
		} else {
			writeInt(1)
			itemType.writeToParcel(dest, flags)
		}
		// A nullable Boolean takes up to two ints. For example, false writes 1 then 0, true writes
		// 1 then 1, and null writes only 0. createFromParcel maps the second int back with != 0.
		if (isFavorite == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (isFavorite) 1 else 0)
		}
		if (isPriceListService == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (isPriceListService) 1 else 0)
		}
		if (isOwner == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (isOwner) 1 else 0)
		}
		if (isAdult == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (isAdult) 1 else 0)
		}
		if (serviceDuration == null) {
			writeInt(0)
		} else {
			writeInt(1)
			serviceDuration.writeToParcel(dest, flags)
		}
		writeString(thumbPhoto)
		writeString(url)
		if (variantsGroupingId == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(variantsGroupingId)
		}
		if (isMainVariant == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (isMainVariant) 1 else 0)
		}
		// A list writes its flag, then its size, then each element. For example, two property
		// values write 1, 2 and then two element records. An empty list writes 1, 0 and comes back
		// as an empty list rather than null.
		if (propertyValues == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(propertyValues.size)
			for (item in propertyValues) {
				item.writeToParcel(dest, flags)
			}
		}
		if (cartQuantity == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(cartQuantity)
		}
		if (deliveryInfo == null) {
			writeInt(0)
		} else {
			writeInt(1)
			deliveryInfo.writeToParcel(dest, flags)
		}
		// sku is one of the plain nullable strings, so it is written directly between the flagged
		// deliveryInfo and isAliexpressProduct blocks.
		writeString(sku)
		if (isAliexpressProduct == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (isAliexpressProduct) 1 else 0)
		}
		writeString(csrfHashes)
		if (thumb == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(thumb.size)
			for (item in thumb) {
				item.writeToParcel(dest, flags)
			}
		}
		if (isAliexpressCheckout == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (isAliexpressCheckout) 1 else 0)
		}
		if (stockAmount == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(stockAmount)
		}
		if (badges == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(badges.size)
			for (item in badges) {
				item.writeToParcel(dest, flags)
			}
		}
		writeString(trackCode)
		if (rejectInfo == null) {
			writeInt(0)
		} else {
			writeInt(1)
			rejectInfo.writeToParcel(dest, flags)
		}
		if (postId == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(postId)
		}
		// Unlike the other nullable properties, postOwnerId gets no presence flag here.
		// Parcel.writeParcelable writes its own null marker, and the matching readParcelable in
		// createFromParcel has no !!, so a null value comes back as null.
		writeParcelable(postOwnerId, flags)
		writeString(openMarketLink)
		if (isHardblocked == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (isHardblocked) 1 else 0)
		}
		if (itemRating == null) {
			writeInt(0)
		} else {
			writeInt(1)
			itemRating.writeToParcel(dest, flags)
		}
		// The nested list writes the outer flag and the outer size, then each inner list's size
		// followed by its images. For example, [[a, b], []] writes 1, 2, 2, a, b, 0.
		if (thumbs == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(thumbs.size)
			for (images in thumbs) {
				writeInt(images.size)
				for (image in images) {
					image.writeToParcel(dest, flags)
				}
			}
		}
		if (buttons == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(buttons.size)
			for (item in buttons) {
				item.writeToParcel(dest, flags)
			}
		}
		if (hasGroupAccess == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (hasGroupAccess) 1 else 0)
		}
		// The three SEO strings end the record. Anything appended after them must also be read
		// after them, as the last constructor arguments in createFromParcel.
		writeString(seoSlug)
		writeString(seoTitle)
		writeString(seoDescription)
	}

	// Compares every property in declaration order and returns false at the first difference. The
	// Kotlin != operator used here treats two nulls as equal and null against a value as unequal.
	override fun equals(other: Any?): Boolean {
		// The identity check returns true right away for the same instance without comparing any
		// fields.
		if (this === other) return true
		if (other !is MarketItem) return false
		if (availability != other.availability) return false
		if (category != other.category) return false
		if (description != other.description) return false
		if (id != other.id) return false
		if (ownerId != other.ownerId) return false
		if (price != other.price) return false
		if (title != other.title) return false
		if (accessKey != other.accessKey) return false
		if (buttonTitle != other.buttonTitle) return false
		if (categoryV2 != other.categoryV2) return false
		if (date != other.date) return false
		if (descriptionUrl != other.descriptionUrl) return false
		if (externalId != other.externalId) return false
		if (itemType != other.itemType) return false
		if (isFavorite != other.isFavorite) return false
		if (isPriceListService != other.isPriceListService) return false
		if (isOwner != other.isOwner) return false
		if (isAdult != other.isAdult) return false
		if (serviceDuration != other.serviceDuration) return false
		if (thumbPhoto != other.thumbPhoto) return false
		if (url != other.url) return false
		if (variantsGroupingId != other.variantsGroupingId) return false
		if (isMainVariant != other.isMainVariant) return false
		// List properties compare through List.equals, which checks size and elements in order. A
		// mutable list rebuilt by createFromParcel therefore equals the original list whenever its
		// elements compare equal.
		if (propertyValues != other.propertyValues) return false
		if (cartQuantity != other.cartQuantity) return false
		if (deliveryInfo != other.deliveryInfo) return false
		if (sku != other.sku) return false
		if (isAliexpressProduct != other.isAliexpressProduct) return false
		if (csrfHashes != other.csrfHashes) return false
		if (thumb != other.thumb) return false
		if (isAliexpressCheckout != other.isAliexpressCheckout) return false
		if (stockAmount != other.stockAmount) return false
		if (badges != other.badges) return false
		if (trackCode != other.trackCode) return false
		if (rejectInfo != other.rejectInfo) return false
		if (postId != other.postId) return false
		if (postOwnerId != other.postOwnerId) return false
		if (openMarketLink != other.openMarketLink) return false
		if (isHardblocked != other.isHardblocked) return false
		if (itemRating != other.itemRating) return false
		// thumbs compares the outer lists element by element, and each element is itself a List
		// compared the same way. Reordering images inside one inner list makes the items unequal.
		if (thumbs != other.thumbs) return false
		if (buttons != other.buttons) return false
		if (hasGroupAccess != other.hasGroupAccess) return false
		if (seoSlug != other.seoSlug) return false
		if (seoTitle != other.seoTitle) return false
		if (seoDescription != other.seoDescription) return false
		return true
	}

	// Mixes the same properties that equals compares, in the same order, so equal items always get
	// equal hashes. Each step multiplies the running value by 31 and adds the next property's
	// hash. Int overflow simply wraps around.
	override fun hashCode(): Int {
		// As an example, if availability hashes to 5 and category to 7, the value after the next
		// line is 31 * 5 + 7 = 162.
		var result = availability.hashCode()
		result = 31 * result + category.hashCode()
		result = 31 * result + description.hashCode()
		// id is an Int, so it is added as is; an Int's hashCode is its own value.
		result = 31 * result + id
		result = 31 * result + ownerId.hashCode()
		result = 31 * result + price.hashCode()
		result = 31 * result + title.hashCode()
		// A null property adds 0, so an item with accessKey null and an item with accessKey whose
		// hash is 0 differ here only through equals, not through the hash.
		result = 31 * result + (accessKey?.hashCode() ?: 0)
		result = 31 * result + (buttonTitle?.hashCode() ?: 0)
		result = 31 * result + (categoryV2?.hashCode() ?: 0)
		result = 31 * result + (date?.hashCode() ?: 0)
		result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
		result = 31 * result + (externalId?.hashCode() ?: 0)
		result = 31 * result + (itemType?.hashCode() ?: 0)
		result = 31 * result + (isFavorite?.hashCode() ?: 0)
		result = 31 * result + (isPriceListService?.hashCode() ?: 0)
		result = 31 * result + (isOwner?.hashCode() ?: 0)
		result = 31 * result + (isAdult?.hashCode() ?: 0)
		result = 31 * result + (serviceDuration?.hashCode() ?: 0)
		result = 31 * result + (thumbPhoto?.hashCode() ?: 0)
		result = 31 * result + (url?.hashCode() ?: 0)
		result = 31 * result + (variantsGroupingId?.hashCode() ?: 0)
		result = 31 * result + (isMainVariant?.hashCode() ?: 0)
		result = 31 * result + (propertyValues?.hashCode() ?: 0)
		result = 31 * result + (cartQuantity?.hashCode() ?: 0)
		result = 31 * result + (deliveryInfo?.hashCode() ?: 0)
		result = 31 * result + (sku?.hashCode() ?: 0)
		result = 31 * result + (isAliexpressProduct?.hashCode() ?: 0)
		result = 31 * result + (csrfHashes?.hashCode() ?: 0)
		result = 31 * result + (thumb?.hashCode() ?: 0)
		result = 31 * result + (isAliexpressCheckout?.hashCode() ?: 0)
		result = 31 * result + (stockAmount?.hashCode() ?: 0)
		result = 31 * result + (badges?.hashCode() ?: 0)
		result = 31 * result + (trackCode?.hashCode() ?: 0)
		result = 31 * result + (rejectInfo?.hashCode() ?: 0)
		result = 31 * result + (postId?.hashCode() ?: 0)
		result = 31 * result + (postOwnerId?.hashCode() ?: 0)
		result = 31 * result + (openMarketLink?.hashCode() ?: 0)
		result = 31 * result + (isHardblocked?.hashCode() ?: 0)
		result = 31 * result + (itemRating?.hashCode() ?: 0)
		result = 31 * result + (thumbs?.hashCode() ?: 0)
		result = 31 * result + (buttons?.hashCode() ?: 0)
		result = 31 * result + (hasGroupAccess?.hashCode() ?: 0)
		result = 31 * result + (seoSlug?.hashCode() ?: 0)
		result = 31 * result + (seoTitle?.hashCode() ?: 0)
		result = 31 * result + (seoDescription?.hashCode() ?: 0)
		return result
	}

	// Builds the text from string templates over every property, with null values printed as
	// "null" and nested DTOs and lists shown through their own toString.
	override fun toString(): String {
		return "MarketMarketItemDto(availability=$availability, category=$category, description=$description, id=$id, ownerId=$ownerId, price=$price, title=$title, accessKey=$accessKey, buttonTitle=$buttonTitle, categoryV2=$categoryV2, date=$date, descriptionUrl=$descriptionUrl, externalId=$externalId, itemType=$itemType, isFavorite=$isFavorite, isPriceListService=$isPriceListService, isOwner=$isOwner, isAdult=$isAdult, serviceDuration=$serviceDuration, thumbPhoto=$thumbPhoto, url=$url, variantsGroupingId=$variantsGroupingId, isMainVariant=$isMainVariant, propertyValues=$propertyValues, cartQuantity=$cartQuantity, deliveryInfo=$deliveryInfo, sku=$sku, isAliexpressProduct=$isAliexpressProduct, csrfHashes=$csrfHashes, thumb=$thumb, isAliexpressCheckout=$isAliexpressCheckout, stockAmount=$stockAmount, badges=$badges, trackCode=$trackCode, rejectInfo=$rejectInfo, postId=$postId, postOwnerId=$postOwnerId, openMarketLink=$openMarketLink, isHardblocked=$isHardblocked, itemRating=$itemRating, thumbs=$thumbs, buttons=$buttons, hasGroupAccess=$hasGroupAccess, seoSlug=$seoSlug, seoTitle=$seoTitle, seoDescription=$seoDescription)"
	}

	// The companion is the Parcelable.Creator that Android looks up to rebuild MarketItem
	// instances and arrays of them from a Parcel.
	public companion object CREATOR : Parcelable.Creator<MarketItem> {
		override fun createFromParcel(parcel: Parcel): MarketItem = with(parcel) {
			// Kotlin evaluates constructor arguments from left to right, so the reads happen in
			// exactly the order writeToParcel wrote them. Each `if (readInt() == 0) null else ...`
			// consumes the presence flag first. One mismatched read shifts every later field. The
			// !! on description, title and ownerId makes the read throw if those slots hold null.
			MarketItem(MarketMarketItemAvailabilityDto.CREATOR.createFromParcel(parcel), MarketMarketCategoryDto.CREATOR.createFromParcel(parcel), readString()!!, readInt(), readParcelable<UserId>(MarketItem::class.java.classLoader)!!, MarketPriceDto.CREATOR.createFromParcel(parcel), readString()!!, readString(), readString(), if (readInt() == 0) null else MarketMarketCategoryDto.CREATOR.createFromParcel(parcel), if (readInt() == 0) null else readInt(), readString(), readString(), if (readInt() == 0) null else MarketMarketItemTypeDto.CREATOR.createFromParcel(parcel), if (readInt() == 0) null else readInt() != 0, if (readInt() == 0) null else readInt() != 0, if (readInt() == 0) null else readInt() != 0, if (readInt() == 0) null else readInt() != 0, if (readInt() == 0) null else MarketServiceDuration.CREATOR.createFromParcel(parcel), readString(), readString(), if (readInt() == 0) null else readInt(), if (readInt() == 0) null else readInt() != 0, if (readInt() == 0) null else mutableListOf<MarketPropertyValue>().apply {
				// The range `0 until readInt()` is built once before the loop starts, so the size
				// is read exactly once and then that many elements are read in order.
				for (i in 0 until readInt()) {
					add(MarketPropertyValue.CREATOR.createFromParcel(parcel))
				}
			}, if (readInt() == 0) null else readInt(), if (readInt() == 0) null else MarketDeliveryInfo.CREATOR.createFromParcel(parcel), readString(), if (readInt() == 0) null else readInt() != 0, readString(), if (readInt() == 0) null else mutableListOf<BaseImageDto>().apply {
				for (i in 0 until readInt()) {
					add(BaseImageDto.CREATOR.createFromParcel(parcel))
				}
			}, if (readInt() == 0) null else readInt() != 0, if (readInt() == 0) null else readInt(), if (readInt() == 0) null else mutableListOf<MarketBadgeDto>().apply {
				for (i in 0 until readInt()) {
					add(MarketBadgeDto.CREATOR.createFromParcel(parcel))
				}
			}, readString(), if (readInt() == 0) null else MarketRejectInfo.CREATOR.createFromParcel(parcel), if (readInt() == 0) null else readInt(), readParcelable<UserId>(MarketItem::class.java.classLoader), readString(), if (readInt() == 0) null else readInt() != 0, if (readInt() == 0) null else MarketItemRating.CREATOR.createFromParcel(parcel), if (readInt() == 0) null else mutableListOf<List<BaseImageDto>>().apply {
				for (i in 0 until readInt()) {
					// Each inner image list is built the same way: its own size is read once, then
					// that many BaseImageDto records follow. This mirrors the nested loop in
					// writeToParcel.
					add(mutableListOf<BaseImageDto>().apply {
						for (j in 0 until readInt()) {
							add(BaseImageDto.CREATOR.createFromParcel(parcel))
						}
					})
				}
			}, if (readInt() == 0) null else mutableListOf<MarketCustomButtonFullDto>().apply {
				for (i in 0 until readInt()) {
					add(MarketCustomButtonFullDto.CREATOR.createFromParcel(parcel))
				}
			}, if (readInt() == 0) null else readInt() != 0, readString(), readString(), readString())
		}

		/**
		 * arrayOfNulls gives Parcel a correctly typed MarketItem array of the requested size, with
		 * every slot starting as null until it is filled.
		 */
		override fun newArray(size: Int): Array<MarketItem?> = arrayOfNulls(size)
	}
}
