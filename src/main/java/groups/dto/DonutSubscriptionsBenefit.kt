/*
 * Wraps a single description string, parsed from JSON under the "description" name and passed
 * between components as a Parcelable holding only that string.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DonutSubscriptionsBenefit(
    @SerializedName("description")
    val description: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GroupsGroupDonutSubscriptionsBenefitDto(description=" + description + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DonutSubscriptionsBenefit> =
            object : Parcelable.Creator<DonutSubscriptionsBenefit> {
                override fun createFromParcel(parcel: Parcel): DonutSubscriptionsBenefit {
                    // The lone string is read back and checked with !!, so a parcel carrying null
                    // here throws NullPointerException.
                    return DonutSubscriptionsBenefit(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<DonutSubscriptionsBenefit?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
