/*
 * Carries a placeholder's subtitle, numeric reason and optional title, mapped from JSON and passed
 * between Android components as a Parcelable. The parcel layout is subtitle, reason, title, and
 * createFromParcel reads the values back by position, in that order, straight into the
 * constructor.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AppPlaceholderInfo(
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("reason")
    val reason: Int,
    @SerializedName("title")
    val title: String?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtitle)
        parcel.writeInt(reason)
        // title may be null; writeString records the null and the matching readString returns it,
        // so only subtitle needs !! when reading.
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppPlaceholderInfo) return false

        if (subtitle != other.subtitle) return false
        if (reason != other.reason) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subtitle.hashCode()
        result = 31 * result + reason
        // A null title adds 0; for example, subtitle hash h with reason 2 gives 31*(31*h+2).
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsAppPlaceholderInfoDto(subtitle=$subtitle, reason=$reason, title=$title)"
    }

    companion object CREATOR : Parcelable.Creator<AppPlaceholderInfo> {
        override fun createFromParcel(parcel: Parcel): AppPlaceholderInfo {
            return AppPlaceholderInfo(parcel.readString()!!, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AppPlaceholderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
