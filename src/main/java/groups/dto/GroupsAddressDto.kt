/*
 * Holds one address entry of a group, mapped from JSON by Gson through the @SerializedName keys,
 * and carries it across Android Parcels. writeToParcel writes the fields in declaration order and
 * Creator.createFromParcel reads them back in exactly that order, so the two methods must change
 * together: adding, removing or reordering one field in only one of them shifts every later read.
 * Nested DTOs are written with their own writeToParcel and read back through their CREATOR.
 * Android finds the Creator through the static CREATOR field.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import app.cover.CategoryDto
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.groups.dto.GroupsAddressWorkInfoStatusDto
import com.vk.api.generated.groups.dto.GroupsOpenStatusDto
import app.dto.localization.DatabaseCityByIdDto
import app.dto.localization.DatabaseStationDto

/**
 * Only id is non-nullable, so it is the only non-string field written with no presence flag and
 * read with no flag.
 */
data class GroupsAddressDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("additional_address")
    val additionalAddress: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("city_id")
    val cityId: Int?,
    @SerializedName("country_id")
    val countryId: Int?,
    @SerializedName("city")
    val city: DatabaseCityByIdDto?,
    @SerializedName("metro_station")
    val metroStation: DatabaseStationDto?,
    @SerializedName("country")
    val country: CategoryDto?,
    @SerializedName("distance")
    val distance: Int?,
    @SerializedName("latitude")
    val latitude: Float?,
    @SerializedName("longitude")
    val longitude: Float?,
    @SerializedName("metro_station_id")
    val metroStationId: Int?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("time_offset")
    val timeOffset: Int?,
    @SerializedName("timetable")
    val timetable: GroupsAddressTimetableDto?,
    @SerializedName("open_status")
    val openStatus: GroupsOpenStatusDto?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("work_info_status")
    val workInfoStatus: GroupsAddressWorkInfoStatusDto?,
    @SerializedName("has_vk_taxi")
    val hasVkTaxi: Boolean?,
    @SerializedName("vk_taxi_icon")
    val vkTaxiIcon: List<BaseImageDto>?,
    @SerializedName("place_id")
    val placeId: Int?
) : Parcelable {
    /**
     * Returning 0 declares that the marshalled contents hold no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Strings take no presence flag because Parcel.writeString records null itself and
        // readString gives null back.
        out.writeString(additionalAddress)
        out.writeString(address)
        // For example, cityId = 42 writes 1 then 42, and a null cityId writes a single 0, so the
        // reader reads no value after that 0.
        if (cityId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(cityId)
        }
        if (countryId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(countryId)
        }
        if (city == null) out.writeInt(0) else {
            out.writeInt(1)
            city.writeToParcel(out, flags)
        }
        if (metroStation == null) out.writeInt(0) else {
            out.writeInt(1)
            metroStation.writeToParcel(out, flags)
        }
        if (country == null) out.writeInt(0) else {
            out.writeInt(1)
            country.writeToParcel(out, flags)
        }
        if (distance == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(distance)
        }
        // Written as a float to match readFloat on the reading side; latitude must stay before
        // longitude in both methods.
        if (latitude == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeFloat(latitude)
        }
        if (longitude == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeFloat(longitude)
        }
        if (metroStationId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(metroStationId)
        }
        // phone sits between metroStationId and timeOffset in both the write and the read order.
        out.writeString(phone)
        if (timeOffset == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(timeOffset)
        }
        if (timetable == null) out.writeInt(0) else {
            out.writeInt(1)
            timetable.writeToParcel(out, flags)
        }
        if (openStatus == null) out.writeInt(0) else {
            out.writeInt(1)
            openStatus.writeToParcel(out, flags)
        }
        out.writeString(title)
        if (workInfoStatus == null) out.writeInt(0) else {
            out.writeInt(1)
            workInfoStatus.writeToParcel(out, flags)
        }
        if (hasVkTaxi == null) out.writeInt(0) else {
            out.writeInt(1)
            // The Boolean goes out as an int after its flag, so null, false and true become [0],
            // [1, 0] and [1, 1].
            out.writeInt(if (hasVkTaxi) 1 else 0)
        }
        if (vkTaxiIcon == null) out.writeInt(0) else {
            out.writeInt(1)
            // The list is written as flag, count and then each element, so two icons give 1, 2,
            // icon, icon. An empty list writes 1, 0 and reads back as an empty list, not null.
            out.writeInt(vkTaxiIcon.size)
            vkTaxiIcon.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (placeId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(placeId)
        }
    }

    class Creator : Parcelable.Creator<GroupsAddressDto> {
        /**
         * Kotlin evaluates constructor arguments left to right, which is what lines these
         * positional reads up with the write order.
         */
        override fun createFromParcel(parcel: Parcel): GroupsAddressDto = GroupsAddressDto(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else DatabaseCityByIdDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DatabaseStationDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CategoryDto.CREATOR.createFromParcel(
                parcel
            ),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else GroupsAddressTimetableDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else GroupsOpenStatusDto.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else GroupsAddressWorkInfoStatusDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else {
                // The count both sizes the ArrayList's capacity and tells repeat exactly how many
                // elements to read, so the read stays aligned with the trailing placeId flag.
                val size = parcel.readInt()
                ArrayList<BaseImageDto>(size).apply {
                    repeat(size) {
                        add(BaseImageDto.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Used when a Parcel holds an array of this type; the slots start null and are filled by
         * the caller.
         */
        override fun newArray(size: Int): Array<GroupsAddressDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupsAddressDto> = Creator()
    }
}
