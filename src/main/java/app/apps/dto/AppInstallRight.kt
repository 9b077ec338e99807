/*
 * Holds one install right as four JSON-mapped values and moves it between Android components as a
 * Parcelable, with equality and hashing over all four. writeToParcel writes name, header,
 * description and then mask, and createFromParcel reads them back in that same order before
 * passing them to the constructor, which takes mask first.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AppInstallRight(
    @SerializedName("mask")
    private val mask: Int,
    @SerializedName("name")
    private val name: String,
    @SerializedName("header")
    private val header: String,
    @SerializedName("description")
    private val description: String
):Parcelable{
    /**
     * The parcel holds bare values with no keys, so any change to this write order must be made in
     * createFromParcel as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(header)
        parcel.writeString(description)
        parcel.writeInt(mask)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInstallRight) return false

        if (name != other.name) return false
        if (header != other.header) return false
        if (description != other.description) return false
        if (mask != other.mask) return false

        return true
    }

    /**
     * Folds the fields with the usual 31 multiplier over the same fields equals compares, so equal
     * objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + mask
        return result
    }

    override fun toString(): String {
        return "AppsAppInstallRightDto(name=$name, header=$header, description=$description, mask=$mask)"
    }

    companion object CREATOR : Parcelable.Creator<AppInstallRight> {
        override fun createFromParcel(parcel: Parcel): AppInstallRight {
            // The mask is written after the strings
            val name = parcel.readString()!!
            val header = parcel.readString()!!
            val description = parcel.readString()!!
            val mask = parcel.readInt()
            return AppInstallRight(mask, name, header, description)
        }

        override fun newArray(size: Int): Array<AppInstallRight?> {
            return arrayOfNulls(size)
        }
    }
}
