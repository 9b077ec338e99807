/*
 * Holds a VK Donut link attachment (owner, text, donor info, button and an optional action) and
 * parcels it. The donors object is written in place through its own writeToParcel, without a class
 * name, so CREATOR has to read it back at the same position by calling
 * DonutAttachDonatorsInfoDto.CREATOR directly.
 */
package app.donut

import android.os.Parcel
import android.os.Parcelable
import app.cover.DonutButton
import app.cover.LinkButtonAction
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * @param ownerId — Идентификатор владельца VK Donut.
 * @param text — Текст описания
 * @param donors — Информация о подписчиках
 * @param button — Информация о кнопке
 * @param action — Информация о переходе по кнопке
 */
data class DonutDonutLinkAttachDto(
        @SerializedName("owner_id")
        private val ownerId: UserId,
        @SerializedName("text")
        private val text: String,
        @SerializedName("donors")
        private val donors: DonutAttachDonatorsInfoDto,
        @SerializedName("button")
        private val button: DonutButton,
        @SerializedName("action")
        private val action: LinkButtonAction?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is ownerId, text, donors, button, action; createFromParcel depends on exactly
     * this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(ownerId, flags)
        out.writeString(text)
        donors.writeToParcel(out, flags)
        out.writeParcelable(button, flags)
        // action may be null; writeParcelable records that and the reader gets null back, which is
        // why only this field is read without !!.
        out.writeParcelable(action, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonutDonutLinkAttachDto> = object : Parcelable.Creator<DonutDonutLinkAttachDto> {
            // Each !! throws a NullPointerException if a required field comes back null from the
            // parcel.
            override fun createFromParcel(parcel: Parcel): DonutDonutLinkAttachDto {
                return DonutDonutLinkAttachDto(
                    parcel.readParcelable<UserId>(DonutDonutLinkAttachDto::class.java.classLoader)!!,
                    parcel.readString()!!,
                    DonutAttachDonatorsInfoDto.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<DonutButton>(DonutDonutLinkAttachDto::class.java.classLoader)!!,
                    parcel.readParcelable<LinkButtonAction>(DonutDonutLinkAttachDto::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<DonutDonutLinkAttachDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
