/*
 * Describes a language by id, native name, optional English and Russian names and an optional
 * version. hashCode and toString list the fields in their own order, id, the three names and
 * version last, which differs from the constructor order. The Parcel layout follows that order,
 * and version gets a presence flag, so CREATOR must read a flag before any version value.
 */
package app.dto.localization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DatabaseLanguageFullDto(
    @SerializedName("id") val id: Int,
    @SerializedName("version") val version: Int?,
    @SerializedName("native_name") val nativeName: String,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("russian_name") val russianName: String?
) : Parcelable {

    /**
     * Uses the same fields as the generated equals, so equal values hash alike; with id 1,
     * nativeName hash n and every optional field null, the result is (31 + n)·29791.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + nativeName.hashCode()
        result = result * 31 + (englishName?.hashCode() ?: 0)
        result = result * 31 + (russianName?.hashCode() ?: 0)
        return result * 31 + (version?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "DatabaseLanguageFullDto(id=$id, nativeName=$nativeName, englishName=$englishName, " +
            "russianName=$russianName, version=$version)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(nativeName)
        out.writeString(englishName)
        out.writeString(russianName)
        // A Parcel int cannot hold null, so a leading flag marks presence: version 5 writes 1 then
        // 5, and null writes only 0.
        if (version == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(version)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DatabaseLanguageFullDto> {
            override fun createFromParcel(parcel: Parcel) = DatabaseLanguageFullDto(
                id = parcel.readInt(),
                nativeName = parcel.readString()!!,
                englishName = parcel.readString(),
                russianName = parcel.readString(),
                version = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<DatabaseLanguageFullDto>(size)
        }
    }
}
