package app.cover

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class CategoryDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is CategoryDto

    override fun hashCode(): Int = CategoryDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<CategoryDto> {
        override fun createFromParcel(source: Parcel): CategoryDto = CategoryDto()

        override fun newArray(size: Int): Array<CategoryDto?> = arrayOfNulls(size)
    }
}
