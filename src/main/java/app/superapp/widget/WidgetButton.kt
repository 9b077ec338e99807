/*
 * Describes a widget button: a required action plus an optional title, icon and style, filled by
 * Gson and carried in a Parcel. The action is written first through writeParcelable. Each optional
 * field then follows as a presence int and, when present, the nested object's own parcel data.
 * CREATOR reads the action and the three flag-and-value pairs in that same order, so adding or
 * reordering a field means changing both methods together.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetActionDto

/**
 * @param action - Action that will be performed by clicking
 */
data class WidgetButton(
    @SerializedName("action")
    val action: SuperAppUniversalWidgetActionDto,
    @SerializedName("title")
    val title: ActionTitleDto? = null,
    @SerializedName("icon")
    val icon: ApiCall? = null,
    @SerializedName("style")
    val style: ButtonStyle? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SuperAppUniversalWidgetButtonDto(action=$action, title=$title, icon=$icon, style=$style)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A button with only an action writes the action followed by three zeros, one for each
            // absent optional field.
            writeParcelable(action, flags)
            when (title) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    title.writeToParcel(this,
                    flags)
                }
            }
            when (icon) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    icon.writeToParcel(this,
                    flags)
                }
            }
            when (style) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    style.writeToParcel(this,
                    flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetButton> = object : Parcelable.Creator<WidgetButton> {
            override fun createFromParcel(parcel: Parcel): WidgetButton = WidgetButton(
                action = parcel.readParcelable(WidgetButton::class.java.classLoader)!!,
                title = when (parcel.readInt()) {
                    0 -> null
                    else -> ActionTitleDto.CREATOR.createFromParcel(parcel)
                },
                icon = when (parcel.readInt()) {
                    0 -> null
                    else -> ApiCall.CREATOR.createFromParcel(parcel)
                },
                style = when (parcel.readInt()) {
                    0 -> null
                    else -> ButtonStyle.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<WidgetButton?> = arrayOfNulls(size)
        }
    }
}
