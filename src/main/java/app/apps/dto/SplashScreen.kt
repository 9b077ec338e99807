package app.apps.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A part of the social API's replies that its callers pass on and parcel as a whole; none of its
 * fields is read in this code.
 */
class SplashScreen : Parcelable {

    override fun equals(other: Any?): Boolean = other is SplashScreen

    override fun hashCode(): Int = SplashScreen::class.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<SplashScreen> {
        override fun createFromParcel(source: Parcel): SplashScreen = SplashScreen()

        override fun newArray(size: Int): Array<SplashScreen?> = arrayOfNulls(size)
    }
}
