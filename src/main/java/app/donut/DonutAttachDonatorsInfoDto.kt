/*
 * Carries donor counts and friend ids for a VK Donut attachment and moves them through a Parcel.
 * writeToParcel writes count, friendsCount, the list size and then each friend id, and CREATOR
 * reads the same fields back in the same order, so the two must change together.
 */
package app.donut

import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * @param count — Количество подписчиков VK Donut
 * @param friendsCount — Количество друзей, которые подписаны на VK Donut
 * @param friends — Список идентификаторов друзей, которые подписаны на VK Donut
 */
data class DonutAttachDonatorsInfoDto(
        @SerializedName("count")
        private val count: Int,
        @SerializedName("friends_count")
        private val friendsCount: Int,
        @SerializedName("friends")
        private val friends: List<UserId>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; createFromParcel reads it back by position, with
     * nothing to tag the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeInt(friendsCount)
        // The size goes first so the reader knows how many ids follow, e.g. two friends give three
        // ints and then two parcelables.
        out.writeInt(friends.size)
        for (friend in friends) {
            out.writeParcelable(friend, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonutAttachDonatorsInfoDto> = object : Parcelable.Creator<DonutAttachDonatorsInfoDto> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DonutAttachDonatorsInfoDto {
                val count = parcel.readInt()
                val friendsCount = parcel.readInt()
                val size = parcel.readInt()
                // Elements are kept exactly as read, null included
                val friends = ArrayList<UserId?>(size)
                repeat(size) {
                    // The class loader of this class is passed so UserId can be resolved while
                    // unparcelling.
                    friends.add(parcel.readParcelable(DonutAttachDonatorsInfoDto::class.java.classLoader))
                }
                return DonutAttachDonatorsInfoDto(
                        count,
                        friendsCount,
                        friends as List<UserId>
                )
            }

            override fun newArray(size: Int): Array<DonutAttachDonatorsInfoDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
