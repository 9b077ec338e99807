/*
 * Describes a VK Donut goal (target, progress, banner flag and timestamps) and copies it in and
 * out of a Parcel. writeToParcel and DonutGoalDtoCreator.createFromParcel handle the twelve fields
 * in one fixed order. The goal type is written inline through its own writeToParcel and read back
 * through DonutGoalTypeDto.CREATOR. The Boolean travels as an int.
 */
package app.donut

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.donut.dto.DonutGoalTypeDto
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

data class DonutGoalDto(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("owner_id")
    private val ownerId: UserId,
    @SerializedName("type")
    private val type: DonutGoalTypeDto,
    @SerializedName("title")
    private val title: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("target_value")
    private val targetValue: Int,
    @SerializedName("progress_value")
    private val progressValue: Int,
    @SerializedName("progress_percentage")
    private val progressPercentage: Int,
    @SerializedName("in_banner")
    private val inBanner: Boolean,
    @SerializedName("completed_at")
    private val completedAt: Int,
    @SerializedName("created_at")
    private val createdAt: Int,
    @SerializedName("updated_at")
    private val updatedAt: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this sequence must be mirrored in createFromParcel, which reads by position
     * only.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeParcelable(ownerId, flags)
        type.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(description)
        out.writeInt(targetValue)
        out.writeInt(progressValue)
        out.writeInt(progressPercentage)
        // true becomes 1 and false 0; the reader treats every nonzero int as true.
        out.writeInt(if (inBanner) 1 else 0)
        out.writeInt(completedAt)
        out.writeInt(createdAt)
        out.writeInt(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonutGoalDto> = DonutGoalDtoCreator()
    }

    class DonutGoalDtoCreator : Parcelable.Creator<DonutGoalDto> {
        /**
         * title and description are asserted non-null with !!, so a null string in the parcel
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): DonutGoalDto = DonutGoalDto(
            id = parcel.readInt(),
            ownerId = parcel.readParcelable<UserId>(DonutGoalDto::class.java.classLoader)!!,
            type = DonutGoalTypeDto.CREATOR.createFromParcel(parcel),
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            targetValue = parcel.readInt(),
            progressValue = parcel.readInt(),
            progressPercentage = parcel.readInt(),
            inBanner = parcel.readInt() != 0,
            completedAt = parcel.readInt(),
            createdAt = parcel.readInt(),
            updatedAt = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<out DonutGoalDto?> = arrayOfNulls(size)
    }
}
