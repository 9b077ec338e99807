package parcelutil

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a Parcelable of [type] written with writeParcelable, using that class's loader.
 */
object JsonResultFactory {
    @JvmStatic
    fun <T : Parcelable> readFromParcel(type: Class<T>, parcel: Parcel): T = parcel.readParcelable(type.classLoader)!!
}
