/*
 * Pairs a button with a text, parsed from JSON by the Gson names and passed between components as
 * a Parcelable whose write and read orders must match.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import app.cover.DonutButton
import com.google.gson.annotations.SerializedName

data class DonutSubscriptionInfo(
    @SerializedName("button")
    val button: DonutButton,
    @SerializedName("text")
    val text: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // Combines the two fields as the text hash times 31 plus the button hash.
        return text.hashCode() * 31 + button.hashCode()
    }

    override fun toString(): String {
        return "GroupsGroupDonutSubscriptionInfoDto(text=" + text + ", button=" + button + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        button.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DonutSubscriptionInfo> =
            object : Parcelable.Creator<DonutSubscriptionInfo> {
                override fun createFromParcel(parcel: Parcel): DonutSubscriptionInfo {
                    // Text is read before the button because writeToParcel writes it first, even
                    // though the constructor takes the button first.
                    val text = parcel.readString()
                    val button = DonutButton.CREATOR.createFromParcel(parcel)
                    return DonutSubscriptionInfo(button, text!!)
                }

                override fun newArray(size: Int): Array<DonutSubscriptionInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
