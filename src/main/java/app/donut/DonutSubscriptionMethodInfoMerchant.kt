/*
 * Carries an int id and two strings, data and sign. They are parcelled as one int followed by two
 * strings, and createFromParcel reads them back in that same order.
 */
package app.donut

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key id maps to the property merchantId, and toString also labels it id.
 */
class DonutSubscriptionMethodInfoMerchant(@field:SerializedName("id")
private val merchantId: Int, @field:SerializedName("data")
private val `data`: String, @field:SerializedName("sign")
private val sign: String) : Parcelable {
  /**
   * Equal only when id, data and sign all match. All three are non-null, so none of them needs
   * null handling.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DonutSubscriptionMethodInfoMerchant) return false
    if (merchantId != other.merchantId) return false
    if (data != other.data) return false
    if (sign != other.sign) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = merchantId.hashCode()
    result = 31 * result + data.hashCode()
    result = 31 * result + sign.hashCode()
    return result
  }

  public override fun toString(): String {
    val builder = StringBuilder()
    builder.append("DonutSubscriptionMethodInfoMerchantDto(")
    builder.append("id=").append(this.merchantId).append(", ")
    builder.append("data=").append(this.data).append(", ")
    builder.append("sign=").append(this.sign).append(")")
    return builder.toString()
  }

  public override fun describeContents(): Int = 0

  public override fun writeToParcel(
    out: Parcel,
    flags: Int,
  ) {
    out.writeInt(merchantId)
    out.writeString(data)
    out.writeString(sign)
  }

  public companion object CREATOR : Parcelable.Creator<DonutSubscriptionMethodInfoMerchant> {
    /**
     * Both reads use !! because the constructor needs non-null strings, so a null at either
     * position throws here.
     */
    public override fun createFromParcel(parcel: Parcel): DonutSubscriptionMethodInfoMerchant {
      val merchantId = parcel.readInt()
      val `data` = parcel.readString()!!
      val sign = parcel.readString()!!
      return DonutSubscriptionMethodInfoMerchant(merchantId, data, sign)
    }

    public override fun newArray(size: Int): Array<DonutSubscriptionMethodInfoMerchant?> =
        arrayOfNulls(size)
  }
}
