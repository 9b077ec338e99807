/*
 * Holds one group app button, made of an application id, a title and a list of images, read from
 * JSON through Gson and passed between Android components as a Parcelable. Equality, hashing and
 * the text form all use title, appId and images in that order. writeToParcel and
 * CREATOR.createFromParcel must stay in step with each other. The parcel holds title, then appId,
 * then images, which is not the constructor order, and the reader passes each value back by name.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseImageDto

/**
 * @param appId - Application ID
 * @param title - Title
 * @param images - Images of the button
 */
public data class GroupsAppButtonDto(
    @com.google.gson.annotations.SerializedName("app_id")
    private val appId: Int? = null,
    @com.google.gson.annotations.SerializedName("title")
    private val title: String? = null,
    @com.google.gson.annotations.SerializedName("images")
    private val images: List<BaseImageDto>? = null,
) : Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupsAppButtonDto) return false

        if (title != other.title) return false
        if (appId != other.appId) return false
        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("GroupsAppButtonDto(")
        sb.append("title=")
        sb.append("$title")
        sb.append(", ")
        sb.append("appId=")
        sb.append("$appId")
        sb.append(", ")
        sb.append("images=")
        sb.append("$images")
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A nullable Int takes a flag before its value, so appId 5 is written as 1 then 5, and
        // null is written as a single 0.
        if(appId == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(appId)
        }
        if(images == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The count goes first so the reader knows how many images to rebuild. An empty list
            // writes 1 then 0 and reads back as an empty list, not null.
            dest.writeInt(images.size)
            images.forEach { it.writeToParcel(dest, flags) }
        }
    }

    public companion object {
        /**
         * Kept as a static field because Android looks up a public static CREATOR on Parcelable
         * classes.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<GroupsAppButtonDto> = object :
            Parcelable.Creator<GroupsAppButtonDto> {
            override fun createFromParcel(source: Parcel): GroupsAppButtonDto = with(source) {
                val title = readString()
                // When the flag is 0, only one int is consumed, and the next int is taken as the
                // images flag.
                val appId = if(readInt() == 0) null else readInt()
                val images = if(readInt() == 0) null else {
                    val imagesSize = readInt()
                    val list = ArrayList<BaseImageDto>(imagesSize)
                    // Each image is rebuilt by BaseImageDto's own creator, which must read exactly
                    // what its writeToParcel wrote, or every later read shifts.
                    repeat(imagesSize) { list.add(BaseImageDto.CREATOR.createFromParcel(this)) }
                    list
                }
                GroupsAppButtonDto(
                  appId = appId,
                  title = title,
                  images = images
                )
            }

            override fun newArray(size: Int): Array<GroupsAppButtonDto?> = arrayOfNulls(size)
        }
    }
}
