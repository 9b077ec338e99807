/*
 * Converts a donut wall setting, whose JSON field names are given for Gson, to and from an Android
 * Parcel. writeToParcel writes the fields in declaration order, and createFromParcel reads them
 * back in the same order, so the two must change together.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupsGroupDonutWallDto(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("available")
    val available: Boolean? = null,
    @SerializedName("widget")
    val widget: GroupsGroupDonutWallWidgetDto? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any
            // nonzero int as true.
            writeInt(if (isEnabled) 1 else 0)
            // Nullable values are preceded by a presence flag
            if (available == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (available) 1 else 0)
            }
            if (widget == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The widget writes its own fields right after its presence flag of 1.
                widget.writeToParcel(out, flags)
            }
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<GroupsGroupDonutWallDto> {
        override fun createFromParcel(parcel: Parcel): GroupsGroupDonutWallDto {
            // Kotlin evaluates arguments left to right, so the reads follow the write order: for
            // example, ints 1, 1, 0, 0 give isEnabled true, available false and no widget.
            return GroupsGroupDonutWallDto(parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() != 0) GroupsGroupDonutWallWidgetDto.CREATOR.createFromParcel(parcel) else null)
        }
        override fun newArray(size: Int) = arrayOfNulls<GroupsGroupDonutWallDto?>(size)
    }
}
