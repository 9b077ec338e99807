/*
 * Holds the last session's quality, an optional lost-frame grade and an optional ping, and writes
 * it to and reads it from an Android Parcel. Each nullable field is preceded by an int flag, 0 for
 * null and 1 for present. createFromParcel must read the flags and values in the same order that
 * writeToParcel wrote them, or the fields shift.
 */
package games.my.cloud.userrepository.user

import android.os.Parcel
import android.os.Parcelable

data class LastSessionQuality(
    val quality: LostFrameQuality?,
    val ping: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (quality != null) {
            dest.writeInt(1)
            // The nested enum writes its name string right after the flag.
            quality.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (ping != null) {
            dest.writeInt(1)
            dest.writeInt(ping)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LastSessionQuality> {
        override fun createFromParcel(parcel: Parcel): LastSessionQuality {
            return LastSessionQuality(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    LostFrameQuality.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<LastSessionQuality?> {
            return arrayOfNulls(size)
        }
    }
}
