/*
 * Wraps one image block shown as an extra header icon so Gson can fill it from the "image" key and
 * Android can pass it in a Parcel. writeToParcel stores the image as a nested Parcelable, and
 * CREATOR reads it back with this class's class loader.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetImageBlockDto

/**
 * An additional icon in the header of the widget.
 */
data class AdditionalHeaderIcon(
    @SerializedName("image")
    val image: SuperAppUniversalWidgetImageBlockDto
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "SuperAppUniversalWidgetAdditionalHeaderIconDto(image=$image)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(image, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalHeaderIcon> = object : Parcelable.Creator<AdditionalHeaderIcon> {
            // The image is non-null, so the !! throws if a null value is read from the parcel.
            override fun createFromParcel(parcel: Parcel): AdditionalHeaderIcon = AdditionalHeaderIcon(
                image = parcel.readParcelable(AdditionalHeaderIcon::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<AdditionalHeaderIcon?> = arrayOfNulls(size)
        }
    }
}
