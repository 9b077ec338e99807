package app.apps.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class CatalogListItem : Parcelable {

    override fun equals(other: Any?): Boolean = other is CatalogListItem

    override fun hashCode(): Int = CatalogListItem::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<CatalogListItem> {
        override fun createFromParcel(source: Parcel): CatalogListItem = CatalogListItem()

        override fun newArray(size: Int): Array<CatalogListItem?> = arrayOfNulls(size)
    }
}
