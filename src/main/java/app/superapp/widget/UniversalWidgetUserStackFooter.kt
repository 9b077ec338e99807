/*
 * Holds a footer with a required description and image list plus an optional action and count,
 * parsed from JSON through Gson and moved as a Parcel. writeToParcel and createFromParcel share
 * the order description, item count, items, action, count, so a change to one side alone misreads
 * every later field.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetActionDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetImageBlockDto
import com.google.gson.annotations.SerializedName

/**
 * Футер мини-профилей
 *
 * @param description Описание
 * @param items Аватары мини-профилей
 * @param action Действие
 * @param count Количество мини-профилей
 */
data class UniversalWidgetUserStackFooter(
    @SerializedName("description")
    val description: String,
    @SerializedName("items")
    val items: ArrayList<SuperAppUniversalWidgetImageBlockDto>,
    @SerializedName("action")
    val action: SuperAppUniversalWidgetActionDto? = null,
    @SerializedName("count")
    val count: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SuperAppUniversalWidgetUserStackFooterPayloadDto(description=$description, items=$items, " +
            "action=$action, count=$count)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(description)
            // items is non-null and has no presence flag: two items write 2 and then both
            // parcelables, and an empty list writes only 0.
            writeInt(items.size)
            for (item in items) {
                writeParcelable(item, flags)
            }
            // writeParcelable accepts null and readParcelable returns null for it, so action needs
            // no flag of its own.
            writeParcelable(action, flags)
            // A count of 5 writes 1 and then 5, while null writes 0.
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniversalWidgetUserStackFooter> = object :
            Parcelable.Creator<UniversalWidgetUserStackFooter> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): UniversalWidgetUserStackFooter {
                val description = source.readString()
                // The size is read at once because the writer puts no flag before the list.
                val size = source.readInt()
                val items = ArrayList<SuperAppUniversalWidgetImageBlockDto?>(size)
                for (index in 0 until size) {
                    items.add(source.readParcelable(UniversalWidgetUserStackFooter::class.java.classLoader))
                }
                // Arguments run left to right, so action is read after the items loop and count is
                // read last. A null description throws at the !! check.
                return UniversalWidgetUserStackFooter(
                    description!!,
                    items as ArrayList<SuperAppUniversalWidgetImageBlockDto>,
                    source.readParcelable(UniversalWidgetUserStackFooter::class.java.classLoader),
                    if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<UniversalWidgetUserStackFooter?> {
                return arrayOfNulls(size)
            }
        }
    }

}
