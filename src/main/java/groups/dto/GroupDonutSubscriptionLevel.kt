/*
 * Holds one donut subscription level, mapped from JSON by the Gson field names and passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * private Parcel constructor reads them back in that same order; it is reached through CREATOR.
 * Each nullable nested value is preceded by a 0/1 presence int, and the benefits list also writes
 * its size after that flag.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import app.cover.LinkButtonAction
import com.google.gson.annotations.SerializedName

data class GroupDonutSubscriptionLevel(@SerializedName("status")

val status: String, @SerializedName("title")

val title: String, @SerializedName("price")

val price: String?, @SerializedName("next_payment_date")

val nextPaymentDate: String?, @SerializedName("expiration_date")

val expirationDate: String?, @SerializedName("action")

val action: LinkButtonAction?, @SerializedName("benefits")

val benefits: List<DonutSubscriptionsBenefit>?) :Parcelable {
  override fun describeContents(): Int = 0

  override fun toString(): String =
      "GroupsGroupDonutSubscriptionsLevelDto(status=$status, title=$title, price=$price, nextPaymentDate=$nextPaymentDate, expirationDate=$expirationDate, action=$action, benefits=$benefits)"

  /**
   * The five strings go first, then action and benefits, each behind a presence int; the private
   * constructor must read in exactly this order, or every later field is read from the wrong
   * position.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(status)
    out.writeString(title)
    out.writeString(price)
    out.writeString(nextPaymentDate)
    out.writeString(expirationDate)
    if (action == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      action.writeToParcel(out, flags)
    }
    if (benefits == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The size comes before the elements so the reader knows how many to create: two benefits
      // write 1, 2, then each benefit's data, while an empty list writes 1, 0, which is kept apart
      // from null's single 0.
      out.writeInt(benefits.size)
      for (item in benefits) {
        item.writeToParcel(out, flags)
      }
    }
  }

  /**
   * The !! on status and title makes a null string in the parcel throw NullPointerException
   * instead of putting null into non-null fields.
   */
  private constructor(parcel: Parcel) : this(parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.run {
      	if (readInt() == 0) {
      		null
      	} else {
      		LinkButtonAction.CREATOR.createFromParcel(this)
      	}
      },
      parcel.run {
      	if (readInt() == 0) {
      		null
      	} else {
      		val size = readInt()
      		// The list is presized to the count that was read, and repeat reads exactly that many
      		// benefits, each one consuming its own bytes from the same parcel.
      		ArrayList<DonutSubscriptionsBenefit>(size).also { list ->
      			repeat(size) {
      				list += DonutSubscriptionsBenefit.CREATOR.createFromParcel(this)
      			}
      		}
      	}
      })

  class GroupDonutSubscriptionLevelCreator : Parcelable.Creator<GroupDonutSubscriptionLevel> {
    override fun createFromParcel(parcel: Parcel): GroupDonutSubscriptionLevel = GroupDonutSubscriptionLevel(parcel)

    override fun newArray(size: Int): Array<GroupDonutSubscriptionLevel?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GroupDonutSubscriptionLevel> = GroupDonutSubscriptionLevelCreator()
  }
}
