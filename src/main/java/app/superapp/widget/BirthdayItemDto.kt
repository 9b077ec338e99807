/*
 * Describes one birthday widget item with optional text, link, action, app id and images, filled
 * by Gson from the SerializedName keys and copied through Android Parcels. Strings and the action
 * carry their own null encoding, while appId and image get an explicit presence flag.
 * createFromParcel reads the fields in exactly the order writeToParcel writes them.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetActionDto

data class BirthdayItemDto(
    /**
     * Идентификатор
     */
    @SerializedName("id")
    val itemId: String? = null,
    /**
     * Текст
     */
    @SerializedName("text")
    val text: String? = null,
    /**
     * Описание
     */
    @SerializedName("subtitle")
    val subtitle: String? = null,
    /**
     * WEB-страница приложения
     */
    @SerializedName("webview_url")
    val webviewUrl: String? = null,
    /**
     * Действие
     */
    @SerializedName("action")
    val action: SuperAppUniversalWidgetActionDto? = null,
    /**
     * Идентификатор приложения
     */
    @SerializedName("app_id")
    val appId: Int? = null,
    /**
     * Массив картинок.
     */
    @SerializedName("image")
    val image: List<BaseImageDto>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(itemId)
        writeString(text)
        writeString(subtitle)
        writeString(webviewUrl)
        // writeParcelable also writes the class name, so the read side passes a class loader to
        // resolve the action type; a null action is encoded by the call itself.
        writeParcelable(action, flags)
        if (appId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(appId)
        }
        // Image layout: null writes 0; a list writes 1, its size, then each element with its class
        // name, so two images give 1, 2, image, image.
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(image.size)
            image.forEach { writeParcelable(it, flags) }
        }
    }

    override fun toString() = buildString {
        append("SuperAppBirthdayItemDto")
        append("(")
        append("id=")
        append("$itemId")
        append(", ")
        append("text=")
        append("$text")
        append(", ")
        append("subtitle=")
        append("$subtitle")
        append(", ")
        append("webviewUrl=")
        append("$webviewUrl")
        append(", ")
        append("action=")
        append("$action")
        append(", ")
        append("appId=")
        append("$appId")
        append(", ")
        append("image=")
        append("$image")
        append(")")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BirthdayItemDto> = object : Parcelable.Creator<BirthdayItemDto> {
            // The class loader of BirthdayItemDto is used to resolve the parcelable classes for
            // the action and the image elements.
            override fun createFromParcel(parcel: Parcel) = BirthdayItemDto(
                itemId = parcel.readString(),
                text = parcel.readString(),
                subtitle = parcel.readString(),
                webviewUrl = parcel.readString(),
                action = parcel.readParcelable(BirthdayItemDto::class.java.classLoader),
                appId = if (parcel.readInt() == 0) null else parcel.readInt(),
                image = if (parcel.readInt() == 0) null else {
                    // The size sets both the ArrayList capacity and the number of readParcelable
                    // calls, matching the count written by writeToParcel.
                    val size = parcel.readInt()
                    // Элементы читаются как есть, без проверки на null
                    val list = ArrayList<BaseImageDto?>(size)
                    repeat(size) {
                        list.add(parcel.readParcelable(BirthdayItemDto::class.java.classLoader))
                    }
                    list as List<BaseImageDto>
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<BirthdayItemDto?>(size)
        }
    }
}
