/*
 * Carries a genre's numeric id and name. Gson fills it, and it passes through a Parcel with writer
 * and reader handling the fields in the same order, id then name.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AudioGenreDto(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("name")
    private val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioGenreDto) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        // For id 2 and a name whose hash is 5, the result is 2*31+5 = 67.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioGenreDto(id=$id, name=$name)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AudioGenreDto> {
        override fun createFromParcel(parcel: Parcel): AudioGenreDto {
            val id: Int = parcel.readInt()
            val name: String? = parcel.readString()
            // name is non-null in the constructor, so a parcel holding a null string makes !!
            // throw NullPointerException.
            return AudioGenreDto(id, name!!)
        }

        override fun newArray(size: Int): Array<AudioGenreDto?> {
            return arrayOfNulls(size)
        }
    }
}
