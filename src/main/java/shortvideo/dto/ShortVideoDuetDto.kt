/*
 * Describes a duet with optional owner id, video id, owner name and end screen title, filled by
 * Gson and copied through an Android Parcel in a fixed field order that both directions share.
 */
package shortvideo.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

data class ShortVideoDuetDto(
    @SerializedName("owner_id")
    private val ownerId: UserId? = null,
    @SerializedName("video_id")
    private val videoId: Int? = null,
    @SerializedName("owner_name_case_ins")
    private val ownerNameCaseIns: String? = null,
    @SerializedName("end_screen_title")
    private val endScreenTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The owner id is written as a nested Parcelable, so a null owner is recorded by the
        // Parcel itself with no extra marker.
        writeParcelable(ownerId, flags)
        // 0 marks a null video id, 1 is followed by the value
        if (videoId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(videoId)
        }
        writeString(ownerNameCaseIns)
        writeString(endScreenTitle)
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoDuetDto> {
        override fun createFromParcel(parcel: Parcel) = ShortVideoDuetDto(
            parcel.readParcelable<UserId>(ShortVideoDuetDto::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ShortVideoDuetDto?> = arrayOfNulls(size)
    }

}
