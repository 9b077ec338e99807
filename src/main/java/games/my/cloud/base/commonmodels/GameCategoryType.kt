/*
 * Models game categories as a closed set that can travel through an Android Parcel: a Genre
 * carrying a name, plus three fixed singletons. Each subtype writes its own data and exposes its
 * own CREATOR, so a parcel must be read with the creator of the subtype that wrote it. The
 * singletons write a placeholder int, and their creators consume it and return the shared
 * instance.
 */
package games.my.cloud.base.commonmodels

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class GameCategoryType : Parcelable {
    @Keep
    data class Genre(val name: String) : GameCategoryType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(name)
            }
        }

        companion object CREATOR : Parcelable.Creator<Genre> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // readString can return null, and the non-null assertion makes such a parcel throw
                // here instead of building a Genre.
                Genre(readString()!!)
            }

            override fun newArray(size: Int): Array<Genre?> = kotlin.arrayOfNulls(size)
        }
    }

    @Keep
    object Recent : GameCategoryType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                // The single int gives the creator a matching value to consume, and its value is
                // never checked on reading.
                writeInt(1)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Recent> {

            override fun createFromParcel(parcel: Parcel): Recent {
                // Consuming the placeholder keeps later data in the same parcel at the right read
                // position.
                parcel.readInt() // Void reader
                return Recent
            }

            override fun newArray(size: Int): Array<Recent?> = arrayOfNulls(size)
        }
    }

    @Keep
    object New : GameCategoryType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(1)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<New> {

            override fun createFromParcel(parcel: Parcel): New {
                parcel.readInt() // Void reader
                return New
            }

            override fun newArray(size: Int): Array<New?> = arrayOfNulls(size)
        }
    }

    @Keep
    object Recommends : GameCategoryType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(1)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Recommends> {

            override fun createFromParcel(parcel: Parcel): Recommends {
                parcel.readInt() // Void reader
                return Recommends
            }

            override fun newArray(size: Int): Array<Recommends?> = arrayOfNulls(size)
        }
    }
}
