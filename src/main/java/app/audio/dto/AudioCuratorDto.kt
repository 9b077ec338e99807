/*
 * Holds a curator record that Gson fills from the JSON keys in the annotations, and moves it
 * between Android components as a Parcelable. writeToParcel and the CREATOR's createFromParcel
 * work as a pair. The reader takes values in exactly the order the writer put them down, since the
 * parcel carries no field tags. Any field that is added, removed or reordered must therefore
 * change on both sides together. equals and hashCode both cover all eight fields, so instances
 * with equal field values match and hash alike.
 */
package app.audio.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto

/**
 * Every field is nullable and defaults to null, so an instance can be built with only the fields
 * at hand.
 */
class AudioCuratorDto(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("url")
    private val url: String? = null,
    @SerializedName("photo")
    private val photo: List<BaseImageDto>? = null,
    @SerializedName("is_followed")
    private val isFollowed: Boolean? = null,
    @SerializedName("can_follow")
    private val canFollow: Boolean? = null,
    @SerializedName("track_code")
    private val trackCode: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioCuratorDto) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (url != other.url) return false
        if (photo != other.photo) return false
        if (isFollowed != other.isFollowed) return false
        if (canFollow != other.canFollow) return false
        if (trackCode != other.trackCode) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from id, or 0 when it is absent, then folds in each field with the usual 31
        // multiplier, and a null field adds 0. For id 3, a name whose hash is 10 and everything
        // else null, the value after the name step is 3*31+10 = 103, and each later step
        // multiplies by 31 again.
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (isFollowed?.hashCode() ?: 0)
        result = 31 * result + (canFollow?.hashCode() ?: 0)
        result = 31 * result + (trackCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AudioCuratorDto(id=$id, name=$name, description=$description, url=$url, photo=$photo, isFollowed=$isFollowed, canFollow=$canFollow, trackCode=$trackCode)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // Strings get no separate flag because Parcel.writeString already records null, and
        // readString gives it back.
        out.writeString(name)
        out.writeString(description)
        out.writeString(url)
        val photoVar = photo
        if (photoVar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes first so the reader knows how many images to pull. Each element goes
            // through writeParcelable, which stores its class name so readParcelable can rebuild
            // it.
            out.writeInt(photoVar.size)
            val iterator = photoVar.iterator()
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next(), flags)
            }
        }
        // Each Boolean takes two ints: a presence flag, then 1 for true or 0 for false. So null
        // writes 0, false writes 1,0 and true writes 1,1.
        val isFollowedVar = isFollowed
        if (isFollowedVar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFollowedVar) 1 else 0)
        }
        val canFollowVar = canFollow
        if (canFollowVar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canFollowVar) 1 else 0)
        }
        out.writeString(trackCode)
    }

    companion object CREATOR : Parcelable.Creator<AudioCuratorDto> {
        override fun createFromParcel(parcel: Parcel): AudioCuratorDto {
            // The flag is read before the value, matching writeToParcel. A 0 flag means no value
            // int was written, so none is read.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val name: String? = parcel.readString()
            val description: String? = parcel.readString()
            val url: String? = parcel.readString()
            val photo = if (parcel.readInt() == 0) null else ArrayList<BaseImageDto>().apply {
                val n1 = parcel.readInt()
                var ns = 0
                while (ns != n1) {
                    // The AudioCuratorDto class loader lets readParcelable resolve the stored
                    // BaseImageDto class. A null element makes !! throw NullPointerException.
                    add(parcel.readParcelable<BaseImageDto>(AudioCuratorDto::class.java.classLoader)!!)
                    ns++
                }
            }
            // Any nonzero second int becomes true, so the 1 written for true comes back as true.
            val isFollowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val canFollow = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // trackCode is read inside the argument list. As the last argument it is evaluated
            // after canFollow, which matches its place as the last value written.
            return AudioCuratorDto(
                id, name,
                description,
                url,
                photo,
                isFollowed,
                canFollow,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AudioCuratorDto?> {
            return arrayOfNulls(size)
        }
    }
}
