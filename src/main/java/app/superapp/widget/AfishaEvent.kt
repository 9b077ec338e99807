/*
 * Holds one event with a required title and optional start time, link and image list, filled from
 * JSON keys through Gson and passed between Android components as a Parcel. writeToParcel writes
 * title, startTime, webviewUrl and then the image block, and createFromParcel reads them back in
 * that same order.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseImageDto
import com.google.gson.annotations.SerializedName

/**
 * Мероприятие из Афиши
 *
 * @param title Название
 * @param startTime Время
 * @param webviewUrl Внутренняя ссылка
 * @param image Список фото
 */
data class AfishaEvent(
    @SerializedName("title")
    val title: String,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("webview_url")
    val webviewUrl: String? = null,
    @SerializedName("image")
    val image: ArrayList<BaseImageDto>? = null
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SuperAppWidgetAfishaEventDto(title=$title, startTime=$startTime, webviewUrl=$webviewUrl, " +
            "image=$image)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(startTime)
            writeString(webviewUrl)
            // A presence flag keeps null apart from empty: a null list writes only 0, while a list
            // of two images writes 1, 2 and then both images.
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(image.size)
                for (item in image) {
                    writeParcelable(item, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AfishaEvent> = object : Parcelable.Creator<AfishaEvent> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): AfishaEvent {
                // If the parcel held null here, the title!! below throws NullPointerException.
                val title = source.readString()
                val startTime = source.readString()
                val webviewUrl = source.readString()
                var image: ArrayList<BaseImageDto?>? = null
                // A flag of 0 means neither a size nor any items follow, so image stays null.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    image = ArrayList(size)
                    for (index in 0 until size) {
                        image.add(source.readParcelable(AfishaEvent::class.java.classLoader))
                    }
                }
                // The cast is unchecked, so any null returned by readParcelable stays in the list.
                return AfishaEvent(
                    title!!,
                    startTime,
                    webviewUrl,
                    image as ArrayList<BaseImageDto>?
                )
            }

            override fun newArray(size: Int): Array<AfishaEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
