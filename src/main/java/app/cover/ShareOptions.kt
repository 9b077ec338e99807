/*
 * Holds one flag about disabling the message when sharing, and stores it in a Parcel as an int.
 */
package app.cover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareOptions(
    @SerializedName(value = "disable_message")
    private val disableMessage: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // true is written as 1 and false as 0; on reading, any non-zero int becomes true.
        out.writeInt(if(disableMessage) 1 else 0)
    }

    override fun describeContents() = 0

    class ShareOptionsCreator : Parcelable.Creator<ShareOptions> {
        override fun createFromParcel(i: Parcel) = ShareOptions(
            i.readInt() != 0
        )
        override fun newArray(size: Int): Array<ShareOptions?> = arrayOfNulls(size)
    }

    override fun toString() = "BaseLinkButtonActionShareOptionsDto(disableMessage=$disableMessage)"
    companion object { @JvmField val CREATOR: Parcelable.Creator<ShareOptions> = ShareOptionsCreator() }
}
