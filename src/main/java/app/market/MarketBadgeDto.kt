/*
 * Carries badge data mapped by Gson from the JSON names shown, and copies it through an Android
 * Parcel by hand. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order: text, four colour ints, type, subtype, then three tooltip strings. Each nullable nested
 * object is preceded by an int flag, 0 for absent and 1 for present. Any field that is added or
 * reordered has to change on both sides together.
 */
package app.market

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.market.dto.MarketBadgeSubtypeDto
import com.vk.api.generated.market.dto.MarketBadgeTypeDto

data class MarketBadgeDto(
    @SerializedName("text")
    private val text: String,
    @SerializedName("bkg_color")
    private val bkgColor: Int,
    @SerializedName("bkg_color_dark")
    private val bkgColorDark: Int,
    @SerializedName("text_color")
    private val textColor: Int,
    @SerializedName("text_color_dark")
    private val textColorDark: Int,
    @SerializedName("type")
    private val type: MarketBadgeTypeDto?,
    @SerializedName("subtype")
    private val subtype: MarketBadgeSubtypeDto?,
    @SerializedName("tooltip_header")
    private val tooltipHeader: String?,
    @SerializedName("tooltip_text")
    private val tooltipText: String?,
    @SerializedName("tooltip_footer")
    private val tooltipFooter: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(text)
        writeInt(bkgColor)
        writeInt(bkgColorDark)
        writeInt(textColor)
        writeInt(textColorDark)
        // A null type writes only the 0 flag and nothing else, so the reader must check the flag
        // before calling the type's creator.
        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            type.writeToParcel(this, flags)
        }
        if (subtype == null) {
            writeInt(0)
        } else {
            writeInt(1)
            subtype.writeToParcel(this, flags)
        }
        writeString(tooltipHeader)
        writeString(tooltipText)
        writeString(tooltipFooter)
    }

    class Creator : Parcelable.Creator<MarketBadgeDto> {
        /**
         * text is read with !!, so a parcel holding a null string there throws
         * NullPointerException; writeToParcel never produces one because text is non-null.
         */
        override fun createFromParcel(source: Parcel) = MarketBadgeDto(
            source.readString()!!, source.readInt(), source.readInt(), source.readInt(), source.readInt(),
            if (source.readInt() == 0) null else MarketBadgeTypeDto.CREATOR.createFromParcel(source),
            if (source.readInt() != 0) MarketBadgeSubtypeDto.CREATOR.createFromParcel(source) else null,
            source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int): Array<MarketBadgeDto?> = arrayOfNulls(size)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<MarketBadgeDto> = Creator()
    }
}
