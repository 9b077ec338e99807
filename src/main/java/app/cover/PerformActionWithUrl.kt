/*
 * Wraps one optional perform action and parcels it behind a presence flag, so an empty instance
 * costs a single int.
 */
package app.cover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseLinkButtonActionPerformActionsDto

data class PerformActionWithUrl(
    @SerializedName(value = "action")
    private val action: BaseLinkButtonActionPerformActionsDto? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 0 marks a null action; 1 is followed by the action's own data, which the creator reads
        // only after it sees a non-zero flag.
        if(action == null) { out.writeInt(0) } else { out.writeInt(1); action.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    class PerformActionWithUrlCreator : Parcelable.Creator<PerformActionWithUrl> {
        /**
         * Any non-zero flag, not only 1, is taken to mean that an action follows.
         */
        override fun createFromParcel(i: Parcel) = PerformActionWithUrl(
            if(i.readInt() == 0) null
            else BaseLinkButtonActionPerformActionsDto.CREATOR.createFromParcel(i)
        )
        override fun newArray(size: Int): Array<PerformActionWithUrl?> = arrayOfNulls(size)
    }

    override fun toString() = "BaseLinkButtonActionPerformActionWithUrlDto(action=$action)"
    companion object { @JvmField val CREATOR: Parcelable.Creator<PerformActionWithUrl> = PerformActionWithUrlCreator() }
}
