package superapp

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class AdCampaign : Parcelable {

    override fun equals(other: Any?): Boolean = other is AdCampaign

    override fun hashCode(): Int = AdCampaign::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<AdCampaign> {
        override fun createFromParcel(source: Parcel): AdCampaign = AdCampaign()

        override fun newArray(size: Int): Array<AdCampaign?> = arrayOfNulls(size)
    }
}
