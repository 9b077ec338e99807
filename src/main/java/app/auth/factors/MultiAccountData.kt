/*
 * Carries the user IDs in a multi-account setup, an openJustAuth flag and a metadata Bundle
 * through a Parcel. writeToParcel writes the list length before the items, then the flag and the
 * bundle. CREATOR reads them back in that same order.
 */
package app.auth.factors

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.vk.dto.common.id.UserId

data class MultiAccountData(
    val usersInMultiAccount: List<UserId>,
    val openJustAuth: Boolean,
    val metadata: Bundle
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many UserId entries to read; for
        // example, a size of 3 means three readParcelable calls follow.
        out.writeInt(usersInMultiAccount.size)
        for (user in usersInMultiAccount) {
            out.writeParcelable(user, flags)
        }
        // The flag is stored as an int, and any nonzero value reads back as true.
        out.writeInt(if (openJustAuth) 1 else 0)
        out.writeBundle(metadata)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiAccountData> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MultiAccountData {
                val size = parcel.readInt()
                val users = ArrayList<UserId?>(size)
                for (i in 0 until size) {
                    // The class loader lets the Parcel find the UserId class when it unmarshals
                    // each entry.
                    users.add(parcel.readParcelable(MultiAccountData::class.java.classLoader))
                }
                val openJustAuth = parcel.readInt() != 0
                // The bundle is read with the same class loader so that values inside it can be
                // unmarshalled. A null bundle makes the assertion below throw.
                val metadata = parcel.readBundle(MultiAccountData::class.java.classLoader)
                return MultiAccountData(users as List<UserId>, openJustAuth, metadata!!)
            }

            override fun newArray(size: Int): Array<MultiAccountData?> {
                return arrayOfNulls(size)
            }
        }

        init {
            // An empty instance is built once when the class loads and is not kept
            MultiAccountData(emptyList(), false, Bundle())
        }
    }
}
