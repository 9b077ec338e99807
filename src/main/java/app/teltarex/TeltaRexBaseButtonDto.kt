/*
 * Describes a button as a required action plus an optional title, icon and style. These are
 * written to a Parcel with presence markers for the optional parts and read back in the same order
 * by CREATOR.
 */
package app.teltarex

import android.os.Parcel
import android.os.Parcelable
import explorewidgetstyles.TeltaRexButtonStyleDto
import com.google.gson.annotations.SerializedName

data class TeltaRexBaseButtonDto(
    @SerializedName("action") val action: TeltaRexBaseActionDto,
    @SerializedName("title") val title: TeltaRexBaseTitleDto? = null,
    @SerializedName("icon") val icon: TeltaRexBaseIconDto? = null,
    @SerializedName("style") val style: TeltaRexButtonStyleDto? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the class name before the data, unlike the inline writes below.
        // The reader must therefore use readParcelable with a class loader that can find
        // TeltaRexBaseActionDto.
        dest.writeParcelable(action, flags)
        if (title == null) { dest.writeInt(0) } else { dest.writeInt(1); title.writeToParcel(dest, flags) }
        if (icon == null) { dest.writeInt(0) } else { dest.writeInt(1); icon.writeToParcel(dest, flags) }
        if (style == null) { dest.writeInt(0) } else { dest.writeInt(1); style.writeToParcel(dest, flags) }
    }
    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeltaRexBaseButtonDto> = object : Parcelable.Creator<TeltaRexBaseButtonDto> {
            override fun createFromParcel(parcel: Parcel): TeltaRexBaseButtonDto = TeltaRexBaseButtonDto(
                action = parcel.readParcelable<TeltaRexBaseActionDto>(TeltaRexBaseButtonDto::class.java.classLoader)!!,
                title = if (parcel.readInt() == 0) { null } else { TeltaRexBaseTitleDto.CREATOR.createFromParcel(parcel) },
                icon = if (parcel.readInt() == 0) { null } else { TeltaRexBaseIconDto.CREATOR.createFromParcel(parcel) },
                style = if (parcel.readInt() == 0) { null } else { TeltaRexButtonStyleDto.CREATOR.createFromParcel(parcel) }
            )
            override fun newArray(size: Int): Array<TeltaRexBaseButtonDto?> = arrayOfNulls(size)
        }
    }
}
