/*
 * Holds one action description mapped from snake_case JSON keys and flattens it into an Android
 * Parcel and back. writeToParcel and CREATOR.createFromParcel form a pair: each optional field is
 * preceded by an int marker, 0 for null and nonzero when data follows, and the reader consumes
 * fields in exactly the order the writer emits them. Nested DTOs are written inline through their
 * own writeToParcel and read back through their own CREATOR, so no class name goes into the
 * parcel. fallbackAction nests another action of the same type, which makes both methods
 * recursive.
 */
package app.teltarex

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.teltaRex.dto.TeltaRexBaseActionTypeDto
import com.vk.api.generated.teltaRex.dto.TeltaRexBaseGamesCatalogSectionDto
import com.vk.api.generated.teltaRex.dto.TeltaRexPermissionsDto
import util.ParcelIntWriter
import parcellists.ParcelListWriter
import parcelcreators.ParcelListReader
import com.google.gson.annotations.SerializedName

/**
 * Only type is non-null; every other property defaults to null and gets a presence marker in the
 * parcel.
 */
data class TeltaRexBaseActionDto(
    @SerializedName("type") val type: TeltaRexBaseActionTypeDto,
    @SerializedName("app_launch_params") val appLaunchParams: TeltaRexBaseAppLaunchParamsDto? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("needed_permissions") val neededPermissions: List<TeltaRexPermissionsDto>? = null,
    @SerializedName("peer_id") val peerId: Int? = null,
    @SerializedName("item_id") val itemId: Int? = null,
    @SerializedName("message") val message: TeltaRexBaseSendMessageDto? = null,
    @SerializedName("section_id") val sectionId: String? = null,
    @SerializedName("games_catalog_section") val gamesCatalogSection: TeltaRexBaseGamesCatalogSectionDto? = null,
    @SerializedName("package_name") val packageName: String? = null,
    @SerializedName("deep_link") val deepLink: String? = null,
    @SerializedName("fallback_action") val fallbackAction: TeltaRexBaseActionDto? = null
) : Parcelable {
    /**
     * The order of these steps is the parcel layout. Reordering, adding or removing a step here
     * without the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        if (appLaunchParams == null) { dest.writeInt(0) } else { dest.writeInt(1); appLaunchParams.writeToParcel(dest, flags) }
        dest.writeString(url)
        if (neededPermissions == null) { dest.writeInt(0) } else {
            // the helper writes the list header and hands back the elements to write
            val iterator = ParcelListWriter.write(dest, neededPermissions)
            while (iterator.hasNext()) {
                (iterator.next() as TeltaRexPermissionsDto).writeToParcel(dest, flags)
            }
        }
        // The reader expects a nonzero marker followed by the int, so ParcelIntWriter must emit
        // both for a non-null id; a peerId of 5 has to come back as marker, then 5.
        if (peerId == null) { dest.writeInt(0) } else { ParcelIntWriter.write(dest, peerId) }
        if (itemId == null) { dest.writeInt(0) } else { ParcelIntWriter.write(dest, itemId) }
        if (message == null) { dest.writeInt(0) } else { dest.writeInt(1); message.writeToParcel(dest, flags) }
        dest.writeString(sectionId)
        if (gamesCatalogSection == null) { dest.writeInt(0) } else { dest.writeInt(1); gamesCatalogSection.writeToParcel(dest, flags) }
        dest.writeString(packageName)
        dest.writeString(deepLink)
        // Recursion stops at the first action whose fallbackAction is null, which writes a lone 0.
        // A chain with one fallback ends its own fields with 1, the inner action's fields, then
        // the inner action's final 0.
        if (fallbackAction == null) { dest.writeInt(0) } else { dest.writeInt(1); fallbackAction.writeToParcel(dest, flags) }
    }
    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeltaRexBaseActionDto> = object : Parcelable.Creator<TeltaRexBaseActionDto> {
            // Named arguments are evaluated in source order, so this list must keep the writer's
            // field order for the parcel reads to line up.
            override fun createFromParcel(parcel: Parcel): TeltaRexBaseActionDto = TeltaRexBaseActionDto(
                type = TeltaRexBaseActionTypeDto.CREATOR.createFromParcel(parcel),
                appLaunchParams = if (parcel.readInt() == 0) { null } else { TeltaRexBaseAppLaunchParamsDto.CREATOR.createFromParcel(parcel) },
                url = parcel.readString(),
                neededPermissions = if (parcel.readInt() == 0) { null } else {
                    // The size comes from the parcel and also sets the ArrayList capacity. The
                    // loop ends only when the returned index equals it, so a size of 0 gives an
                    // empty list rather than null.
                    val size = parcel.readInt()
                    val list = ArrayList<TeltaRexPermissionsDto>(size)
                    // each call reads one element into the list and returns the next index
                    var index = 0
                    while (index != size) { index = ParcelListReader.readNext(TeltaRexPermissionsDto.CREATOR, parcel, list, index) }
                    list
                },
                peerId = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                itemId = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                message = if (parcel.readInt() == 0) { null } else { TeltaRexBaseSendMessageDto.CREATOR.createFromParcel(parcel) },
                sectionId = parcel.readString(),
                gamesCatalogSection = if (parcel.readInt() == 0) { null } else { TeltaRexBaseGamesCatalogSectionDto.CREATOR.createFromParcel(parcel) },
                packageName = parcel.readString(),
                deepLink = parcel.readString(),
                fallbackAction = if (parcel.readInt() == 0) { null } else { CREATOR.createFromParcel(parcel) }
            )
            override fun newArray(size: Int): Array<TeltaRexBaseActionDto?> = arrayOfNulls(size)
        }
    }
}
