/*
 * Describes one subscription level with its title, images, price, currency, statistics, buttons
 * and optional friend ids and activity data, read from JSON through Gson names and moved between
 * components as a Parcelable. writeToParcel lays out the fields in declaration order, lists as a
 * size followed by the items, and nullable values behind a 0/1 flag. createFromParcel reads them
 * back in exactly that order into local variables before building the object. Any field added or
 * moved must be changed in both methods at once, or every later read is shifted.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import app.cover.DonutButton
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

data class DonutSubscriptionLevel(
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: List<BaseImageDto>,
    @SerializedName("price")
    val price: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("statistics")
    val statistics: List<DonutStatistic>,
    @SerializedName("button")
    val button: DonutButton,
    @SerializedName("description_button")
    val descriptionButton: DonutButton? = null,
    @SerializedName("friends_ids")
    val friendsIds: List<UserId>? = null,
    @SerializedName("dons_count")
    val donsCount: Int? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("next_payment_date")
    val nextPaymentDate: Int? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every field through a StringBuilder; nullable fields that are unset appear as "null".
     */
    override fun toString(): String {
        return StringBuilder("GroupsGroupDonutSubscriptionLevelDto(title=")
            .append(title).append(", image=").append(image)
            .append(", price=").append(price)
            .append(", currency=").append(currency)
            .append(", description=").append(description)
            .append(", statistics=").append(statistics)
            .append(", button=").append(button)
            .append(", descriptionButton=").append(descriptionButton)
            .append(", friendsIds=").append(friendsIds)
            .append(", donsCount=").append(donsCount)
            .append(", isActive=").append(isActive)
            .append(", nextPaymentDate=").append(nextPaymentDate)
            .append(")").toString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // Lists are written as their size followed by the elements
        out.writeInt(image.size)
        for (item in image) {
            // Elements carry no per-item flag; the reader relies on the size alone to know how
            // many to read.
            item.writeToParcel(out, flags)
        }
        out.writeInt(price)
        out.writeString(currency)
        out.writeString(description)
        out.writeInt(statistics.size)
        for (item in statistics) {
            item.writeToParcel(out, flags)
        }
        // button is not nullable, so it is written without a flag.
        button.writeToParcel(out, flags)
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
        if (descriptionButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            descriptionButton.writeToParcel(out, flags)
        }
        if (friendsIds == null) {
            out.writeInt(0)
        } else {
            // friendsIds uses the flag and then a size, so null (0) and an empty list (1, 0) stay
            // distinct; two ids write 1, 2, then two parcelables.
            out.writeInt(1)
            out.writeInt(friendsIds.size)
            for (id in friendsIds) {
                // writeParcelable stores each UserId together with its class name, which is why
                // the reader passes a class loader.
                out.writeParcelable(id, flags)
            }
        }
        if (donsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(donsCount)
        }
        if (isActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans are stored as ints, 1 for true and 0 for false.
            out.writeInt(if (isActive) 1 else 0)
        }
        if (nextPaymentDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(nextPaymentDate)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DonutSubscriptionLevel> =
            object : Parcelable.Creator<DonutSubscriptionLevel> {
                override fun createFromParcel(parcel: Parcel): DonutSubscriptionLevel {
                    val title = parcel.readString()
                    val imageSize = parcel.readInt()
                    // The size read sets the list capacity; the loop then reads that many items,
                    // consuming the parcel in step with the writer.
                    val image = ArrayList<BaseImageDto>(imageSize)
                    repeat(imageSize) {
                        image.add(BaseImageDto.CREATOR.createFromParcel(parcel))
                    }
                    val price = parcel.readInt()
                    val currency = parcel.readString()
                    val description = parcel.readString()
                    val statisticsSize = parcel.readInt()
                    val statistics = ArrayList<DonutStatistic>(statisticsSize)
                    repeat(statisticsSize) {
                        statistics.add(DonutStatistic.CREATOR.createFromParcel(parcel))
                    }
                    val button = DonutButton.CREATOR.createFromParcel(parcel)
                    val descriptionButton =
                        if (parcel.readInt() == 0) null else DonutButton.CREATOR.createFromParcel(parcel)
                    // Declared without an initializer so that each branch assigns it exactly once.
                    val friendsIds: ArrayList<UserId>?
                    if (parcel.readInt() == 0) {
                        friendsIds = null
                    } else {
                        val friendsSize = parcel.readInt()
                        friendsIds = ArrayList(friendsSize)
                        repeat(friendsSize) {
                            friendsIds.add(
                                parcel.readParcelable<UserId>(DonutSubscriptionLevel::class.java.classLoader)!!
                            )
                        }
                    }
                    val donsCount = if (parcel.readInt() == 0) null else parcel.readInt()
                    // Each flag int is read before its value, matching the written order, and any
                    // nonzero value reads back as true.
                    val isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val nextPaymentDate = if (parcel.readInt() == 0) null else parcel.readInt()
                    // The required strings are checked with !! only here, after all reads, so a
                    // null title, currency or description throws NullPointerException.
                    return DonutSubscriptionLevel(
                        title!!,
                        image,
                        price,
                        currency!!,
                        description!!,
                        statistics,
                        button,
                        descriptionButton,
                        friendsIds,
                        donsCount,
                        isActive,
                        nextPaymentDate,
                    )
                }

                override fun newArray(size: Int): Array<DonutSubscriptionLevel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
