/*
 * Describes an image offered at fixed pixel sizes, each a nullable string, along with its width,
 * its height and an optional list of AudioPhotoSizesDto entries. Gson fills it from JSON.
 * writeToParcel and CREATOR.createFromParcel carry it across a Parcel in one fixed order: two
 * ints, eight strings, then the list. The reader has no field tags and simply takes the next
 * value, so both sides must stay in step. equals and hashCode cover all eleven fields.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.audio.dto.AudioPhotoSizesDto

/**
 * width and height are plain Ints and so are always present, while id, the image strings and the
 * list may be null.
 */
class AudioPhotoDto(
    @SerializedName("width")
    private val width: Int,
    @SerializedName("height")
    private val height: Int,
    @SerializedName("id")
    private val id: String?,
    @SerializedName("photo_34")
    private val photo34: String?,
    @SerializedName("photo_68")
    private val photo68: String?,
    @SerializedName("photo_135")
    private val photo135: String?,
    @SerializedName("photo_270")
    private val photo270: String?,
    @SerializedName("photo_300")
    private val photo300: String?,
    @SerializedName("photo_600")
    private val photo600: String?,
    @SerializedName("photo_1200")
    private val photo1200: String?,
    @SerializedName("sizes")
    private val sizes: List<AudioPhotoSizesDto>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioPhotoDto) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (id != other.id) return false
        if (photo34 != other.photo34) return false
        if (photo68 != other.photo68) return false
        if (photo135 != other.photo135) return false
        if (photo270 != other.photo270) return false
        if (photo300 != other.photo300) return false
        if (photo600 != other.photo600) return false
        if (photo1200 != other.photo1200) return false
        if (sizes != other.sizes) return false
        return true
    }

    override fun hashCode(): Int {
        // An Int's hashCode equals the Int itself. So for width 100, height 50 and the rest null,
        // the value after the height step is 100*31+50 = 3150.
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (photo34?.hashCode() ?: 0)
        result = 31 * result + (photo68?.hashCode() ?: 0)
        result = 31 * result + (photo135?.hashCode() ?: 0)
        result = 31 * result + (photo270?.hashCode() ?: 0)
        result = 31 * result + (photo300?.hashCode() ?: 0)
        result = 31 * result + (photo600?.hashCode() ?: 0)
        result = 31 * result + (photo1200?.hashCode() ?: 0)
        result = 31 * result + (sizes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AudioPhotoDto(width=$width, height=$height, id=$id, photo34=$photo34, photo68=$photo68, photo135=$photo135, photo270=$photo270, photo300=$photo300, photo600=$photo600, photo1200=$photo1200, sizes=$sizes)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
        // writeString encodes null itself, so id and the seven image strings need no presence
        // flags, and readString returns null for them.
        out.writeString(id)
        out.writeString(photo34)
        out.writeString(photo68)
        out.writeString(photo135)
        out.writeString(photo270)
        out.writeString(photo300)
        out.writeString(photo600)
        out.writeString(photo1200)
        val sizesVar = sizes
        if (sizesVar == null) {
            out.writeInt(0)
        } else {
            // Presence flag, then the element count
            out.writeInt(1)
            out.writeInt(sizesVar.size)
            val iterator = sizesVar.iterator()
            while (iterator.hasNext()) {
                // Each entry writes its own fields in place instead of going through
                // writeParcelable, so no class name is stored. The reader must therefore rebuild
                // the entries directly with AudioPhotoSizesDto.CREATOR.
                iterator.next().writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AudioPhotoDto> {
        override fun createFromParcel(parcel: Parcel): AudioPhotoDto {
            val width: Int = parcel.readInt()
            val height: Int = parcel.readInt()
            val id: String? = parcel.readString()
            val photo34: String? = parcel.readString()
            val photo68: String? = parcel.readString()
            val photo135: String? = parcel.readString()
            val photo270: String? = parcel.readString()
            val photo300: String? = parcel.readString()
            val photo600: String? = parcel.readString()
            val photo1200: String? = parcel.readString()
            // A 0 flag gives a null list, which differs from an empty list. An empty list writes 1
            // then 0 and reads back as an empty ArrayList.
            val sizes = if (parcel.readInt() == 0) null else ArrayList<AudioPhotoSizesDto>().apply {
                val n1 = parcel.readInt()
                var ns = 0
                while (ns != n1) {
                    // Entries are read back to back from the same parcel, so each createFromParcel
                    // call must read exactly what one writeToParcel call wrote.
                    add(AudioPhotoSizesDto.CREATOR.createFromParcel(parcel))
                    ns++
                }
            }
            return AudioPhotoDto(
                width,
                height,
                id,
                photo34,
                photo68,
                photo135,
                photo270,
                photo300,
                photo600,
                photo1200,
                sizes
            )
        }

        override fun newArray(size: Int): Array<AudioPhotoDto?> {
            return arrayOfNulls(size)
        }
    }
}
