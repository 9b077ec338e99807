/*
 * Holds a restaurant entry with a required name and link plus an optional delivery time and logo
 * images, filled from JSON through Gson and moved as a Parcel. writeToParcel writes name,
 * webviewUrl, deliveryTime and the logo block, and createFromParcel reads them back in that order.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseImageDto
import com.google.gson.annotations.SerializedName

/**
 * A parcel that holds null for name or webviewUrl makes createFromParcel throw
 * NullPointerException at its !! checks.
 */
data class DeliveryClubRestaurant(
    @SerializedName("name")
    val name: String,
    @SerializedName("webview_url")
    val webviewUrl: String,
    @SerializedName("delivery_time")
    val deliveryTime: String? = null,
    @SerializedName("logo")
    val logo: ArrayList<BaseImageDto>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SuperAppWidgetDeliveryClubRestaurantDto(name=$name, webviewUrl=$webviewUrl, " +
            "deliveryTime=$deliveryTime, logo=$logo)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(webviewUrl)
            writeString(deliveryTime)
            // A null list writes 0, while three logos write 1, 3 and the three parcelables, so an
            // empty list comes back empty, not null.
            if (logo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(logo.size)
                for (item in logo) {
                    writeParcelable(item, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryClubRestaurant> = object :
            Parcelable.Creator<DeliveryClubRestaurant> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): DeliveryClubRestaurant {
                val name = source.readString()
                val webviewUrl = source.readString()
                val deliveryTime = source.readString()
                var logo: ArrayList<BaseImageDto?>? = null
                // A flag of 0 means nothing more was written for the list, so logo stays null.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    logo = ArrayList(size)
                    for (index in 0 until size) {
                        logo.add(source.readParcelable(DeliveryClubRestaurant::class.java.classLoader))
                    }
                }
                // The unchecked cast only changes the list's type, so any null element read back
                // stays in place.
                return DeliveryClubRestaurant(
                    name!!,
                    webviewUrl!!,
                    deliveryTime,
                    logo as ArrayList<BaseImageDto>?
                )
            }

            override fun newArray(size: Int): Array<DeliveryClubRestaurant?> {
                return arrayOfNulls(size)
            }
        }
    }

}
