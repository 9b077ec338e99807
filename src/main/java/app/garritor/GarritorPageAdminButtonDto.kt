/*
 * Holds an optional button and a hint id mapped from the JSON keys button and hint_id, and moves
 * them through a Parcel as a 0 or 1 button marker, the button's own data, then hintId.
 */
package app.garritor

import android.os.Parcel
import android.os.Parcelable
import app.cover.DonutButton
import com.google.gson.annotations.SerializedName

data class GarritorPageAdminButtonDto(
    @SerializedName("button") private val button: DonutButton? = null,

    /**
     * Идентификатор подсказки
     */
    @SerializedName("hint_id") private val hintId: String? = null
) : Parcelable {

    /**
     * The write order here must match createFromParcel exactly, because a Parcel stores no field
     * names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (button == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            button.writeToParcel(out, flags)
        }
        out.writeString(hintId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarritorPageAdminButtonDto> =
            object : Parcelable.Creator<GarritorPageAdminButtonDto> {
                override fun createFromParcel(parcel: Parcel): GarritorPageAdminButtonDto =
                    GarritorPageAdminButtonDto(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // This must consume exactly what DonutButton.writeToParcel wrote;
                            // otherwise the hint id read next is misaligned.
                            DonutButton.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<GarritorPageAdminButtonDto?> =
                    arrayOfNulls(size)
            }
    }
}
