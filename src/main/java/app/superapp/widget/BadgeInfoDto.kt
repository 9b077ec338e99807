/*
 * Describes a badge state with six optional fields, filled by Gson from the JSON keys named in
 * SerializedName and copied through Android Parcels. Every field may be null, so writeToParcel
 * records each nullable Int or Boolean as a presence flag followed by the value, and CREATOR reads
 * the same sequence back field by field. The write order in writeToParcel and the argument order
 * in createFromParcel must stay identical, because the Parcel carries no field names.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Описатель бейджа
 */
data class BadgeInfoDto(
    /**
     * Промозначок
     */
    @SerializedName("promo")
    val promo: String? = null,
    /**
     * Новый ли?
     */
    @SerializedName("is_new")
    val isNew: Boolean? = null,
    /**
     * - Есть ли кружок-индикатор?
     */
    @SerializedName("has_dot")
    val hasDot: Boolean? = null,
    /**
     * Количество
     */
    @SerializedName("counter")
    val counter: Int? = null,
    /**
     * Добавлено ли в избранное?
     */
    @SerializedName("is_favourite")
    val isFavourite: Boolean? = null,
    /**
     * Доступна ли интеграция с мессенджером?
     */
    @SerializedName("has_messenger_integration")
    val hasMessengerIntegration: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // promo goes through writeString, which carries null by itself, so it needs no presence
        // flag.
        writeString(promo)
        // Layout for each nullable Boolean: null writes a single 0; true writes 1 then 1; false
        // writes 1 then 0.
        if (isNew == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isNew) 1 else 0)
        }
        if (hasDot == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasDot) 1 else 0)
        }
        if (counter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // counter uses the same flag scheme; for example, counter = 5 writes 1 then 5, and
            // null writes only 0.
            writeInt(counter)
        }
        if (isFavourite == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isFavourite) 1 else 0)
        }
        if (hasMessengerIntegration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (hasMessengerIntegration) 1 else 0)
        }
    }

    override fun toString() = buildString {
        append("SuperAppBadgeInfoDto")
        append("(")
        append("promo=")
        append("$promo")
        append(", ")
        append("isNew=")
        append("$isNew")
        append(", ")
        append("hasDot=")
        append("$hasDot")
        append(", ")
        append("counter=")
        append("$counter")
        append(", ")
        append("isFavourite=")
        append("$isFavourite")
        append(", ")
        append("hasMessengerIntegration=")
        append("$hasMessengerIntegration")
        append(")")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeInfoDto> = object : Parcelable.Creator<BadgeInfoDto> {
            // Each field reads the flag first and reads the value only when the flag is non-zero,
            // mirroring writeToParcel; Kotlin evaluates the named arguments in source order, which
            // keeps the reads in sequence.
            override fun createFromParcel(parcel: Parcel) = BadgeInfoDto(
                promo = parcel.readString(),
                isNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hasDot = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                counter = if (parcel.readInt() == 0) null else parcel.readInt(),
                isFavourite = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hasMessengerIntegration = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<BadgeInfoDto?>(size)
        }
    }
}
