/*
 * Carries one community between the social API's JSON and Android parcels. Gson fills the
 * constructor fields by their serialized names. writeToParcel and createFromParcel form a
 * fixed-order round trip: the id goes as a Long, the strings as strings and the count as a tagged
 * value. The two enums go by their Int value, the kind by its entry name.
 */
package com.vk.api.generated.groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.dto.common.id.UserId

/**
 * A community in the social API's replies, with the fields its callers read: the id, name, photo
 * and whether it is closed, and (for the groups mapping of askpassword's MappingFunction) its
 * status, kind, membership, short name, member count and photos by size. A missing closed flag is
 * parcelled as -1.
 */
data class GroupsGroupFullDto(
    @SerializedName("id")
    val id: UserId = UserId(0),
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("is_closed")
    val isClosed: IsClosedDto? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("type")
    val type: TypeDto? = null,
    @SerializedName("is_member")
    val isMember: BaseBoolIntDto? = null,
    @SerializedName("screen_name")
    val screenName: String? = null,
    @SerializedName("members_count")
    val membersCount: Int? = null,
    @SerializedName("photo_50")
    val photo50: String? = null,
    @SerializedName("photo_100")
    val photo100: String? = null,
    @SerializedName("photo_200")
    val photo200: String? = null,
) : Parcelable {

    /** The community's kind. */
    enum class TypeDto(val value: String) {
        /**
         * Gson matches the reply's "type" text against these annotation strings, while the parcel
         * stores the entry name (GROUP) and reads it back with valueOf.
         */
        @SerializedName("group")
        GROUP("group"),
        @SerializedName("page")
        PAGE("page"),
        @SerializedName("event")
        EVENT("event");
    }

    /** The community's privacy: open, closed or private. */
    enum class IsClosedDto(val value: Int) {
        /**
         * Gson matches is_closed against these annotation strings; the Int value is what the
         * parcel carries.
         */
        @SerializedName("0")
        OPEN(0),
        @SerializedName("1")
        CLOSED(1),
        @SerializedName("2")
        PRIVATE(2);
    }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads in exactly this order, so moving or adding a write without the
     * matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id.value)
        dest.writeString(name)
        dest.writeString(photo)
        // No IsClosedDto has value -1, so a null written here reads back as null; CLOSED writes 1
        // and reads back as CLOSED.
        dest.writeInt(isClosed?.value ?: -1)
        dest.writeString(status)
        dest.writeString(type?.name)
        // Null is written as -1 here too; it reads back as null only if no BaseBoolIntDto entry
        // has value -1.
        dest.writeInt(isMember?.value ?: -1)
        dest.writeString(screenName)
        // writeValue tags the type, so a null count comes back as null rather than 0, and it must
        // be read with readValue.
        dest.writeValue(membersCount)
        dest.writeString(photo50)
        dest.writeString(photo100)
        dest.writeString(photo200)
    }

    companion object CREATOR : Parcelable.Creator<GroupsGroupFullDto> {
        override fun createFromParcel(source: Parcel): GroupsGroupFullDto = GroupsGroupFullDto(
            UserId(source.readLong()),
            source.readString(),
            source.readString(),
            source.readInt().let { closed -> IsClosedDto.entries.firstOrNull { it.value == closed } },
            source.readString(),
            source.readString()?.let { TypeDto.valueOf(it) },
            source.readInt().let { member -> BaseBoolIntDto.entries.firstOrNull { it.value == member } },
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString(),
        )

        override fun newArray(size: Int): Array<GroupsGroupFullDto?> = arrayOfNulls(size)
    }
}
