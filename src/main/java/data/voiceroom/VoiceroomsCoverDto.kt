/*
 * Holds the optional image, crop, gradient and solid-color data for a voice-room cover, which Gson
 * maps from JSON and Android passes between components as a Parcelable. The parcel layout is three
 * strings, then a gradient presence flag, then a size and each item when a gradient is present,
 * then the solid color. CREATOR reads that layout back in the same order. Equality and hash code
 * cover all five fields, and every null field adds 0 to the hash.
 */
package data.voiceroom

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.cover.GradientDto

class VoiceroomsCoverDto(
    @SerializedName("photo")
    private val photo: String? = null,
    @SerializedName("photo_original")
    private val photoOriginal: String? = null,
    @SerializedName("crop")
    private val crop: String? = null,
    @SerializedName("gradient")
    private val gradient: List<GradientDto>? = null,
    @SerializedName("solid_color")
    private val solidColor: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoiceroomsCoverDto> = object : Parcelable.Creator<VoiceroomsCoverDto> {
            // readParcelable returns nullable items, so the list is built with nullable elements
            // and cast unchecked to the declared type.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): VoiceroomsCoverDto {
                val photo = parcel.readString()
                val photoOriginal = parcel.readString()
                val crop = parcel.readString()
                val gradient: ArrayList<GradientDto?>?
                if (parcel.readInt() == 0) {
                    gradient = null
                } else {
                    // The size written by writeToParcel bounds the loop. With size 0 the list
                    // comes back empty rather than null, so empty and absent gradients stay
                    // distinct.
                    val size = parcel.readInt()
                    gradient = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        // Uses this class's loader to resolve the item class that writeParcelable
                        // recorded.
                        gradient.add(parcel.readParcelable(VoiceroomsCoverDto::class.java.classLoader))
                        index++
                    }
                }
                val solidColor = parcel.readString()

                return VoiceroomsCoverDto(
                    photo,
                    photoOriginal,
                    crop,
                    gradient as List<GradientDto>?,
                    solidColor
                )
            }

            override fun newArray(size: Int): Array<VoiceroomsCoverDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceroomsCoverDto) return false

        if (photo != other.photo) return false
        if (photoOriginal != other.photoOriginal) return false
        if (crop != other.crop) return false
        if (gradient != other.gradient) return false
        if (solidColor != other.solidColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = photo?.hashCode() ?: 0
        result = 31 * result + (photoOriginal?.hashCode() ?: 0)
        result = 31 * result + (crop?.hashCode() ?: 0)
        result = 31 * result + (gradient?.hashCode() ?: 0)
        result = 31 * result + (solidColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VoiceroomsCoverDto(photo=$photo, photoOriginal=$photoOriginal, crop=$crop, gradient=$gradient, solidColor=$solidColor)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(photo)
        out.writeString(photoOriginal)
        out.writeString(crop)
        if (gradient == null) {
            out.writeInt(0)
        } else {
            // presence marker, size, then each item
            out.writeInt(1)
            out.writeInt(gradient.size)
            for (item in gradient) {
                out.writeParcelable(item, flags)
            }
        }
        out.writeString(solidColor)
    }
}
