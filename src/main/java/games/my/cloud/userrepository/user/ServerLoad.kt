/*
 * Lists server load levels plus loading and undefined states, parcelled as the enum name.
 */
package games.my.cloud.userrepository.user

import android.os.Parcel
import android.os.Parcelable

enum class ServerLoad : Parcelable {
    LOW,
    MEDIUM,
    HIGH,
    LOADING,
    UNDEFINED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ServerLoad> {
        override fun createFromParcel(parcel: Parcel): ServerLoad {
            // valueOf throws on a null or unrecognized name rather than falling back to UNDEFINED.
            return ServerLoad.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ServerLoad?> {
            return arrayOfNulls(size)
        }
    }
}
