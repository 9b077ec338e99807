package account.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AccountInfoProfilerDownloadPatternDto : Parcelable {

    override fun equals(other: Any?): Boolean = other is AccountInfoProfilerDownloadPatternDto

    override fun hashCode(): Int = AccountInfoProfilerDownloadPatternDto::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AccountInfoProfilerDownloadPatternDto> {
        override fun createFromParcel(source: Parcel): AccountInfoProfilerDownloadPatternDto = AccountInfoProfilerDownloadPatternDto()

        override fun newArray(size: Int): Array<AccountInfoProfilerDownloadPatternDto?> = arrayOfNulls(size)
    }
}
