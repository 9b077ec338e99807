package app.stories.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Point of a clickable area of the story
 *
 * @param x - the x coordinate of the point
 * @param y - the y coordinate of the point
 */
data class ClickableAreaDto(
    @SerializedName("x")
    private val x: Int,
    @SerializedName("y")
    private val y: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes x then y. createFromParcel reads them in the same order, so the two must change
     * together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(x)
        out.writeInt(y)
    }

    override fun toString(): String = "StoriesClickableAreaDto(x=$x, y=$y)"

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ClickableAreaDto> = ClickableAreaCreator()
    }

    class ClickableAreaCreator : Parcelable.Creator<ClickableAreaDto> {
        override fun createFromParcel(parcel: Parcel) = ClickableAreaDto(
            x = parcel.readInt(),
            y = parcel.readInt()
        )

        override fun newArray(size: Int): Array<ClickableAreaDto?> = arrayOfNulls(size)
    }
}
