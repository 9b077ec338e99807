/*
 * Parcels a reply button as two strings, title then the nullable url, and rebuilds it from a
 * parcel in that same order.
 */
package app.cover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A button of a reply: its title and, when given, the link it opens.
 */
data class DonutButton(
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<DonutButton> {
        /**
         * The title was written from a non-null String, so the !! holds for parcels this class
         * wrote.
         */
        override fun createFromParcel(parcel: Parcel) = DonutButton(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<DonutButton?>(size)
    }
}
