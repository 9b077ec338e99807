/*
 * Pairs a title with the action it triggers for an accent button in a widget footer, filled by
 * Gson and sent through a Parcel. Both fields are required. The title is written inline with its
 * own writeToParcel, the action goes through writeParcelable, and CREATOR reads them back in that
 * order.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetActionDto

/**
 * The payload for the footer button
 */
data class FooterAccentButtonPayload(
    @SerializedName("title")
    val title: ActionTitleDto,
    @SerializedName("action")
    val action: SuperAppUniversalWidgetActionDto
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SuperAppUniversalWidgetFooterAccentButtonPayloadDto(title=$title, action=$action)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            title.writeToParcel(this, flags)
            writeParcelable(action, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FooterAccentButtonPayload> = object
        : Parcelable.Creator<FooterAccentButtonPayload> {
            // The title is read first to match the write order. The !! throws if a null action is
            // read.
            override fun createFromParcel(parcel: Parcel): FooterAccentButtonPayload = FooterAccentButtonPayload(
                title = ActionTitleDto.CREATOR.createFromParcel(parcel),
                action = parcel.readParcelable(FooterAccentButtonPayload::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<FooterAccentButtonPayload?> = arrayOfNulls(size)
        }
    }
}
