/*
 * A Gson-mapped translation result, made of a list of texts and a source language, that is
 * Parcelable.
 */
package app.translation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TranslationResponse(
    @SerializedName("texts")
    val texts: List<String>? = null,
    @SerializedName("source_lang")
    val sourceLang: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(texts)
        parcel.writeString(sourceLang)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TranslationsTranslateResponseDto(texts=$texts, sourceLang=$sourceLang)"
    }

    companion object CREATOR : Parcelable.Creator<TranslationResponse> {
        override fun createFromParcel(parcel: Parcel): TranslationResponse {
            // Reads in the order writeToParcel wrote, the string list and then the language
            // string; a null list written by writeStringList comes back as null from
            // createStringArrayList.
            return TranslationResponse(parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TranslationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
