/*
 * Holds a group's settings as immutable fields, filled either by Gson through the SerializedName
 * keys or rebuilt from a Parcel by CREATOR. Parcel carries no field names, so writeToParcel and
 * createFromParcel must visit the fields in the same order with the same encoding. The reader
 * simply consumes values in sequence. Nullable Int and Boolean fields go out as an int presence
 * flag followed by the value. Nullable strings go straight through writeString and readString,
 * which carry null on their own. The receivers list is written as a flag, then a count, then each
 * element through its own writeToParcel, and it is read back through UsersUserFullDto.CREATOR.
 */
package app.donut

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.users.dto.UsersUserFullDto
import com.google.gson.annotations.SerializedName

/**
 * Parcelable settings holder whose constructor fields each carry a key string through SerializedName. Only
 * isEnabled is non-nullable. Every other field may be null and keeps that null through equals,
 * hashCode and the parcel round trip.
 */
class DonutGroupSettings(@field:SerializedName("is_enabled")
private val isEnabled: Boolean, @field:SerializedName("is_one_time_payments_enabled")
private val isOneTimePaymentsEnabled: Boolean?, @field:SerializedName("limited_comments_enabled")
private val limitedCommentsEnabled: Boolean?, @field:SerializedName("min_price")
private val minPrice: Int?, @field:SerializedName("max_price")
private val maxPrice: Int?, @field:SerializedName("price")
private val price: Int?, @field:SerializedName("description")
private val description: String?, @field:SerializedName("dons_description")
private val donsDescription: String?, @field:SerializedName("explore_post_enabled")
private val explorePostEnabled: Boolean?, @field:SerializedName("short_link")
private val shortLink: String?, @field:SerializedName("bankcard_frame")
private val bankcardFrame: String?, @field:SerializedName("masked_pan")
private val maskedPan: String?, @field:SerializedName("vkpay_recipient")
private val vkpayRecipient: Int?, @field:SerializedName("payout_type")
private val payoutType: String?, @field:SerializedName("vkpay_receivers")
private val vkpayReceivers: List<UsersUserFullDto>?, @field:SerializedName("min_payout_threshold")
private val minPayoutThreshold: Int?, @field:SerializedName("is_powered_by_boosty")
private val isPoweredByBoosty: Boolean?, @field:SerializedName("welcome_message")
private val welcomeMessage: String?, @field:SerializedName("farewell_message")
private val farewellMessage: String?) : Parcelable {
  // Compares every field with Kotlin ==, so two nulls match, and vkpayReceivers is compared
  // element by element through List equality, where order matters.
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DonutGroupSettings) return false
    if (isEnabled != other.isEnabled) return false
    if (isOneTimePaymentsEnabled != other.isOneTimePaymentsEnabled) return false
    if (limitedCommentsEnabled != other.limitedCommentsEnabled) return false
    if (minPrice != other.minPrice) return false
    if (maxPrice != other.maxPrice) return false
    if (price != other.price) return false
    if (description != other.description) return false
    if (donsDescription != other.donsDescription) return false
    if (explorePostEnabled != other.explorePostEnabled) return false
    if (shortLink != other.shortLink) return false
    if (bankcardFrame != other.bankcardFrame) return false
    if (maskedPan != other.maskedPan) return false
    if (vkpayRecipient != other.vkpayRecipient) return false
    if (payoutType != other.payoutType) return false
    if (vkpayReceivers != other.vkpayReceivers) return false
    if (minPayoutThreshold != other.minPayoutThreshold) return false
    if (isPoweredByBoosty != other.isPoweredByBoosty) return false
    if (welcomeMessage != other.welcomeMessage) return false
    if (farewellMessage != other.farewellMessage) return false
    return true
  }

  // Folds each field into result with the multiply-by-31 step, and a null field adds 0. It covers
  // exactly the fields equals checks, so equal objects hash equally. Example: with isEnabled true
  // (hash 1231) and isOneTimePaymentsEnabled false (hash 1237), the first two steps give
  // 31*1231+1237 = 39398. Each later null field then multiplies the running result by 31 and adds
  // 0.
  public override fun hashCode(): Int {
    var result = isEnabled.hashCode()
    result = 31 * result + (isOneTimePaymentsEnabled?.hashCode() ?: 0)
    result = 31 * result + (limitedCommentsEnabled?.hashCode() ?: 0)
    result = 31 * result + (minPrice?.hashCode() ?: 0)
    result = 31 * result + (maxPrice?.hashCode() ?: 0)
    result = 31 * result + (price?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (donsDescription?.hashCode() ?: 0)
    result = 31 * result + (explorePostEnabled?.hashCode() ?: 0)
    result = 31 * result + (shortLink?.hashCode() ?: 0)
    result = 31 * result + (bankcardFrame?.hashCode() ?: 0)
    result = 31 * result + (maskedPan?.hashCode() ?: 0)
    result = 31 * result + (vkpayRecipient?.hashCode() ?: 0)
    result = 31 * result + (payoutType?.hashCode() ?: 0)
    result = 31 * result + (vkpayReceivers?.hashCode() ?: 0)
    result = 31 * result + (minPayoutThreshold?.hashCode() ?: 0)
    result = 31 * result + (isPoweredByBoosty?.hashCode() ?: 0)
    result = 31 * result + (welcomeMessage?.hashCode() ?: 0)
    result = 31 * result + (farewellMessage?.hashCode() ?: 0)
    return result
  }

  // Prints the label DonutGroupSettingsDto followed by name=value pairs in constructor order.
  // StringBuilder.append renders a null field as the text null, and the list prints through its
  // own toString.
  public override fun toString(): String {
    val builder = StringBuilder()
    builder.append("DonutGroupSettingsDto(")
    builder.append("isEnabled=").append(this.isEnabled).append(", ")
    builder.append("isOneTimePaymentsEnabled=").append(this.isOneTimePaymentsEnabled).append(", ")
    builder.append("limitedCommentsEnabled=").append(this.limitedCommentsEnabled).append(", ")
    builder.append("minPrice=").append(this.minPrice).append(", ")
    builder.append("maxPrice=").append(this.maxPrice).append(", ")
    builder.append("price=").append(this.price).append(", ")
    builder.append("description=").append(this.description).append(", ")
    builder.append("donsDescription=").append(this.donsDescription).append(", ")
    builder.append("explorePostEnabled=").append(this.explorePostEnabled).append(", ")
    builder.append("shortLink=").append(this.shortLink).append(", ")
    builder.append("bankcardFrame=").append(this.bankcardFrame).append(", ")
    builder.append("maskedPan=").append(this.maskedPan).append(", ")
    builder.append("vkpayRecipient=").append(this.vkpayRecipient).append(", ")
    builder.append("payoutType=").append(this.payoutType).append(", ")
    builder.append("vkpayReceivers=").append(this.vkpayReceivers).append(", ")
    builder.append("minPayoutThreshold=").append(this.minPayoutThreshold).append(", ")
    builder.append("isPoweredByBoosty=").append(this.isPoweredByBoosty).append(", ")
    builder.append("welcomeMessage=").append(this.welcomeMessage).append(", ")
    builder.append("farewellMessage=").append(this.farewellMessage).append(")")
    return builder.toString()
  }

  // Returning 0 reports that the parcelled form holds no special objects such as file descriptors.
  public override fun describeContents(): Int = 0

  // The write order here is the wire format. Adding, removing or reordering a field needs the
  // matching change in createFromParcel, or every later value is read from the wrong position.
  public override fun writeToParcel(
    out: Parcel,
    flags: Int,
  ) {
    // isEnabled can't be null, so it takes a single int, 1 or 0, with no presence flag.
    out.writeInt(if (isEnabled) 1 else 0)
    // A presence flag of 0 means null. Otherwise a flag of 1 is followed by the value, so false is
    // written as two ints (1, 0) and null as one int (0).
    if (isOneTimePaymentsEnabled == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isOneTimePaymentsEnabled) 1 else 0)
    }
    if (limitedCommentsEnabled == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (limitedCommentsEnabled) 1 else 0)
    }
    // Int fields use the same flag-then-value pattern. A minPrice of 0 is written as 1, 0, which
    // keeps it distinct from null.
    if (minPrice == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(minPrice)
    }
    if (maxPrice == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(maxPrice)
    }
    if (price == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(price)
    }
    // Strings need no separate flag because writeString records null itself.
    out.writeString(description)
    out.writeString(donsDescription)
    if (explorePostEnabled == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (explorePostEnabled) 1 else 0)
    }
    out.writeString(shortLink)
    out.writeString(bankcardFrame)
    out.writeString(maskedPan)
    if (vkpayRecipient == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(vkpayRecipient)
    }
    out.writeString(payoutType)
    // An empty list is written as 1, 0 and comes back as an empty list, not null; a null list is
    // written as a single 0.
    if (vkpayReceivers == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(vkpayReceivers.size)
      for (each: UsersUserFullDto in vkpayReceivers) {
        // Each element lays out its own fields using the same flags, so this part of the stream
        // has to match what UsersUserFullDto.CREATOR reads.
        each.writeToParcel(out, flags)
      }
    }
    if (minPayoutThreshold == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(minPayoutThreshold)
    }
    if (isPoweredByBoosty == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (isPoweredByBoosty) 1 else 0)
    }
    out.writeString(welcomeMessage)
    out.writeString(farewellMessage)
  }

  // The companion is named CREATOR because Android finds a Parcelable's creator through a static
  // field of that name.
  public companion object CREATOR : Parcelable.Creator<DonutGroupSettings> {
    /**
     * Reads the values in exactly the sequence writeToParcel wrote them. Any nonzero presence int
     * counts as present, and any nonzero boolean int counts as true.
     */
    public override fun createFromParcel(parcel: Parcel): DonutGroupSettings {
      val isEnabled = parcel.readInt() != 0
      val isOneTimePaymentsEnabled = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val limitedCommentsEnabled = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val minPrice = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      val maxPrice = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      val price = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      val description = parcel.readString()
      val donsDescription = parcel.readString()
      val explorePostEnabled = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val shortLink = parcel.readString()
      val bankcardFrame = parcel.readString()
      val maskedPan = parcel.readString()
      val vkpayRecipient = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      val payoutType = parcel.readString()
      // Reads the count, presizes the ArrayList to it, and then reads that many UsersUserFullDto
      // records back to back.
      val vkpayReceivers = if (parcel.readInt() == 0) {
        null
      } else {
        val receiversSize = parcel.readInt()
        ArrayList<UsersUserFullDto>(receiversSize).apply {
          for (i in 0 until receiversSize) {
            add(UsersUserFullDto.CREATOR.createFromParcel(parcel))
          }
        }
      }
      val minPayoutThreshold = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      val isPoweredByBoosty = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val welcomeMessage = parcel.readString()
      val farewellMessage = parcel.readString()
      // The arguments are passed by position in constructor order, so this list must follow the
      // field declaration order.
      return DonutGroupSettings(isEnabled, isOneTimePaymentsEnabled, limitedCommentsEnabled,
          minPrice, maxPrice, price, description, donsDescription, explorePostEnabled, shortLink,
          bankcardFrame, maskedPan, vkpayRecipient, payoutType, vkpayReceivers, minPayoutThreshold,
          isPoweredByBoosty, welcomeMessage, farewellMessage)
    }

    /**
     * Returns a null-filled array of the requested size for the Parcel machinery to populate.
     */
    public override fun newArray(size: Int): Array<DonutGroupSettings?> = arrayOfNulls(size)
  }
}
