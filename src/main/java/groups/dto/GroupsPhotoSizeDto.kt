/*
 * Holds a photo's height and width as a Gson-mapped record that flattens to a Parcel as two ints.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsPhotoSizeDto(
    @SerializedName("height")
    val height: Int,
    @SerializedName("width")
    val width: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Height is written before width and createFromParcel reads them in that order; swapping
        // only one side would silently transpose the sizes, so 100 high and 200 wide would come
        // back as 200 high and 100 wide.
        writeInt(height)
        writeInt(width)
    }

    companion object CREATOR : Parcelable.Creator<GroupsPhotoSizeDto> {
        override fun createFromParcel(source: Parcel): GroupsPhotoSizeDto = with(source) {
            GroupsPhotoSizeDto(
                height = readInt(),
                width = readInt()
            )
        }

        override fun newArray(size: Int): Array<GroupsPhotoSizeDto?> {
            return arrayOfNulls(size)
        }
    }
}
