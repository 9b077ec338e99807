package app.cover

import android.os.Parcel
import android.os.Parcelable

/**
 * A cover's crop parameters (crop_params), part of the social API's replies: its callers pass it on and parcel
 * it as a whole; none of its fields is read in this code.
 */
class GamesPayload : Parcelable {

    override fun equals(other: Any?): Boolean = other is GamesPayload

    override fun hashCode(): Int = GamesPayload::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<GamesPayload> {
        override fun createFromParcel(source: Parcel): GamesPayload = GamesPayload()

        override fun newArray(size: Int): Array<GamesPayload?> = arrayOfNulls(size)
    }
}
