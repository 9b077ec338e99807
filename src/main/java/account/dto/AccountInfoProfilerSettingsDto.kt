/*
 * Holds a required list of download patterns and an apiRequests switch. They are parcelled as a
 * count, then each pattern's own data back to back, then the switch as 0 or 1, and the private
 * constructor reads them back in that order.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountInfoProfilerSettingsDto(
    @SerializedName("download_patterns")
    private val downloadPatterns: List<AccountInfoProfilerDownloadPatternDto>,
    @SerializedName("api_requests")
    private val apiRequests: Boolean
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        downloadPatterns = List(parcel.readInt()) { AccountInfoProfilerDownloadPatternDto.CREATOR.createFromParcel(parcel) },
        apiRequests = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each element without a per-item null flag
        parcel.writeInt(downloadPatterns.size)
        for (pattern in downloadPatterns) {
            pattern.writeToParcel(parcel, flags)
        }
        // Written after the patterns, so it is read only once every pattern has been consumed.
        parcel.writeInt(if (apiRequests) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoProfilerSettingsDto?> {
        override fun createFromParcel(parcel: Parcel): AccountInfoProfilerSettingsDto {
            return AccountInfoProfilerSettingsDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfoProfilerSettingsDto?> {
            return arrayOfNulls(size)
        }
    }
}
