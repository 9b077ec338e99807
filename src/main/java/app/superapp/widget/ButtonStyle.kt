/*
 * Wraps an optional button style type for Gson parsing and Parcel transport. The type is written
 * as a presence int followed, when present, by the type's own parcel data, and CREATOR reads back
 * exactly that sequence.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetButtonStyleTypeDto

data class ButtonStyle(
    @SerializedName("type")
    val type: SuperAppUniversalWidgetButtonStyleTypeDto? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "SuperAppUniversalWidgetButtonStyleDto(type=$type)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The flag tells the reader whether the nested type's data follows. Without it, an
            // absent type could not be told apart from the next bytes.
            when (type) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    type.writeToParcel(this,
                    flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonStyle> = object : Parcelable.Creator<ButtonStyle> {
            override fun createFromParcel(parcel: Parcel): ButtonStyle = ButtonStyle(
                type = when (parcel.readInt()) {
                    // Any flag other than 0 counts as present, so the nested creator reads the
                    // data that follows.
                    0 -> null
                    else -> SuperAppUniversalWidgetButtonStyleTypeDto.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<ButtonStyle?> = arrayOfNulls(size)
        }
    }
}
