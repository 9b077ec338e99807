/*
 * Grades lost frames as good, medium or bad, and parcels each grade as its name string.
 */
package games.my.cloud.userrepository.user

import android.os.Parcel
import android.os.Parcelable

enum class LostFrameQuality : Parcelable {
    GOOD,
    MEDIUM,
    BAD;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LostFrameQuality> {
        override fun createFromParcel(parcel: Parcel): LostFrameQuality {
            // Reading back uses valueOf, so a null or unknown name throws instead of yielding a
            // default.
            return LostFrameQuality.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LostFrameQuality?> {
            return arrayOfNulls(size)
        }
    }
}
