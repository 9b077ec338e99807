/*
 * Carries a list of cards through a Parcel: the count is written first, then each card, and
 * createFromParcel reads them back in that same order.
 */
package app.dordarix

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.dordaRix.dto.DordaRixPrettyCardDto

/**
 * @param cards - Карточки
 */
data class DordaRixDordaRixDto(
    @SerializedName("cards")
    val cards: ArrayList<DordaRixPrettyCardDto>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Example: two cards write the int 2, then card 0 and card 1; the reader relies on this
        // count.
        writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DordaRixDordaRixDto> {
        override fun createFromParcel(parcel: Parcel): DordaRixDordaRixDto {
            val size = parcel.readInt()
            // The list is pre-sized to the count read, and exactly that many cards are read back.
            val list = ArrayList<DordaRixPrettyCardDto>(size)
            for (i in 0 until size) {
                list.add(DordaRixPrettyCardDto.CREATOR.createFromParcel(parcel))
            }
            return DordaRixDordaRixDto(list)
        }

        override fun newArray(size: Int): Array<DordaRixDordaRixDto?> = arrayOfNulls(size)
    }
}
