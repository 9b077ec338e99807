/*
 * Describes one subscription method: a list of images, a title, a subtitle object, a link-button
 * action and an optional merchant. writeToParcel and createFromParcel share a fixed positional
 * layout: photo count and photos, titleText, subtitle, action, and then a presence int followed by
 * the merchant. Nested objects write and read themselves through their own writeToParcel and
 * CREATOR, so the stream stays aligned only if those classes agree on their own layouts.
 */
package app.donut

import android.os.Parcel
import android.os.Parcelable
import app.cover.LinkButtonAction
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.donut.dto.DonutSubscriptionMethodInfoSubtitleDto
import com.google.gson.annotations.SerializedName

class DonutSubscriptionMethodInfo(@field:SerializedName("photo")
private val photo: List<BaseImageDto>, @field:SerializedName("title_text")
private val titleText: String, @field:SerializedName("subtitle")
private val subtitle: DonutSubscriptionMethodInfoSubtitleDto, @field:SerializedName("action")
private val action: LinkButtonAction, @field:SerializedName("merchant")
private val merchant: DonutSubscriptionMethodInfoMerchant?) : Parcelable {
  /**
   * All five fields must match. photo is compared as a list, so the same images in a different
   * order are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DonutSubscriptionMethodInfo) return false
    if (photo != other.photo) return false
    if (titleText != other.titleText) return false
    if (subtitle != other.subtitle) return false
    if (action != other.action) return false
    if (merchant != other.merchant) return false
    return true
  }

  /**
   * The four non-null fields contribute their hashes directly. Only merchant may be null, and in
   * that case it adds 0.
   */
  public override fun hashCode(): Int {
    var result = photo.hashCode()
    result = 31 * result + titleText.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + action.hashCode()
    result = 31 * result + (merchant?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    val builder = StringBuilder()
    builder.append("DonutSubscriptionMethodInfoDto(")
    builder.append("photo=").append(this.photo).append(", ")
    builder.append("titleText=").append(this.titleText).append(", ")
    builder.append("subtitle=").append(this.subtitle).append(", ")
    builder.append("action=").append(this.action).append(", ")
    builder.append("merchant=").append(this.merchant).append(")")
    return builder.toString()
  }

  public override fun describeContents(): Int = 0

  /**
   * photo is non-nullable, so it gets a size but no presence flag, and an empty list writes just
   * 0.
   */
  public override fun writeToParcel(
    out: Parcel,
    flags: Int,
  ) {
    out.writeInt(this.photo.size)
    for (each: BaseImageDto in photo) {
      each.writeToParcel(out, flags)
    }
    out.writeString(titleText)
    // subtitle and action are written without a flag because the constructor accepts no null for
    // them.
    subtitle.writeToParcel(out, flags)
    action.writeToParcel(out, flags)
    // merchant is the only optional field: 0 stands for null, otherwise 1 is followed by the
    // merchant's id and two strings.
    if (merchant == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      merchant.writeToParcel(out, flags)
    }
  }

  public companion object CREATOR : Parcelable.Creator<DonutSubscriptionMethodInfo> {
    public override fun createFromParcel(parcel: Parcel): DonutSubscriptionMethodInfo {
      val photoSize = parcel.readInt()
      val photo = ArrayList<BaseImageDto>(photoSize).apply {
        for (i in 0 until photoSize) {
          add(BaseImageDto.CREATOR.createFromParcel(parcel))
        }
      }
      // The !! requires a non-null title, so a null at this position throws NullPointerException
      // while reading.
      val titleText = parcel.readString()!!
      val subtitle = DonutSubscriptionMethodInfoSubtitleDto.CREATOR.createFromParcel(parcel)
      val action = LinkButtonAction.CREATOR.createFromParcel(parcel)
      val merchant = if (parcel.readInt() == 0) {
        null
      } else {
        DonutSubscriptionMethodInfoMerchant.CREATOR.createFromParcel(parcel)
      }
      return DonutSubscriptionMethodInfo(photo, titleText, subtitle, action, merchant)
    }

    public override fun newArray(size: Int): Array<DonutSubscriptionMethodInfo?> = arrayOfNulls(size)
  }
}
