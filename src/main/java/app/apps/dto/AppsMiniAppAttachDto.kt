/*
 * Holds a mini-app attachment deserialized by Gson from the JSON keys in its annotations, and lets
 * Android pass it between components as a Parcel. writeToParcel writes the fields in one fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so any change on one
 * side must be mirrored on the other. Images are preceded by their count. The nullable button and
 * Boolean fields are each preceded by an int presence flag.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsMiniAppAttachButtonDto
import com.vk.api.generated.base.dto.BaseImageDto

data class AppsMiniAppAttachDto(
    @SerializedName("title")
    private val title: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("images")
    private val images: List<BaseImageDto>,
    @SerializedName("app")
    private val app: ApplicationDto? = null,
    @SerializedName("button")
    private val button: AppsMiniAppAttachButtonDto? = null,
    @SerializedName("button_text")
    private val buttonText: String? = null,
    @SerializedName("is_default_description")
    private val isDefaultDescription: Boolean? = null,
    @SerializedName("is_default_icon")
    private val isDefaultIcon: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // The count is written first so the reader can size the list and knows how many entries to
        // read; for example, two images are written as 2 followed by two parcelables.
        parcel.writeInt(images.size)
        for (image in images) {
            parcel.writeParcelable(image, flags)
        }
        // writeParcelable records null itself, so app needs no separate presence flag.
        parcel.writeParcelable(app, flags)
        // A flag of 0 means no button. A flag of 1 means the button's fields follow inline rather
        // than through writeParcelable, so the reader must call the button's CREATOR directly.
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        parcel.writeString(buttonText)
        // A nullable Boolean takes up to two ints, a presence flag and then the value: null writes
        // 0, false writes 1,0 and true writes 1,1.
        if (isDefaultDescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefaultDescription) 1 else 0)
        }
        if (isDefaultIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefaultIcon) 1 else 0)
        }
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppsMiniAppAttachDto> = object : Parcelable.Creator<AppsMiniAppAttachDto> {
            override fun createFromParcel(parcel: Parcel): AppsMiniAppAttachDto {
                return AppsMiniAppAttachDto(
                    title = requireNotNull(parcel.readString()),
                    description = requireNotNull(parcel.readString()),
                    images = run {
                        val size = parcel.readInt()
                        val list = ArrayList<BaseImageDto>(size)
                        repeat(size) {
                            // The !! throws if any image entry reads back as null.
                            list.add(parcel.readParcelable<BaseImageDto>(AppsMiniAppAttachDto::class.java.classLoader)!!)
                        }
                        list
                    },
                    app = parcel.readParcelable(AppsMiniAppAttachDto::class.java.classLoader),
                    button = if (parcel.readInt() != 0) AppsMiniAppAttachButtonDto.CREATOR.createFromParcel(parcel) else null,
                    buttonText = parcel.readString(),
                    isDefaultDescription = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    isDefaultIcon = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<AppsMiniAppAttachDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
