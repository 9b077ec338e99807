/*
 * Carries an action, a list of icon images, a title, a ttl count and four optional fields that
 * Gson fills from snake_case keys, and passes them between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order with
 * the same null markers, or every later field is misread. equals, hashCode and toString all cover
 * all eight fields, so two instances with the same contents compare equal and print alike.
 */
package ads.dto

import app.cover.LinkButtonAction
import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseImageDto
import com.google.gson.annotations.SerializedName

class AdsCatchUpLinkDto(
    @SerializedName("action")
    private val action: LinkButtonAction,
    @SerializedName("icon")
    private val icon: List<BaseImageDto>,
    @SerializedName("title")
    private val title: String,
    @SerializedName("ttl")
    private val ttl: Int,
    @SerializedName("allow_hide")
    private val allowHide: Boolean? = null,
    @SerializedName("background_color")
    private val backgroundColor: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("track_code")
    private val trackCode: String? = null
) : Parcelable {
    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsCatchUpLinkDto) return false

        if (action != other.action) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (ttl != other.ttl) return false
        if (allowHide != other.allowHide) return false
        if (backgroundColor != other.backgroundColor) return false
        if (description != other.description) return false
        if (trackCode != other.trackCode) return false

        return true
    }

    /**
     * Folds the fields with the multiplier 31, and each null optional adds 0; this matches equals,
     * so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + ttl
        result = 31 * result + (allowHide?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (trackCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AdsCatchUpLinkDto(action=$action, icon=$icon, title=$title, ttl=$ttl, allowHide=$allowHide, backgroundColor=$backgroundColor, description=$description, trackCode=$trackCode)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(action, flags)
        // The icon count goes first so the reader knows how many parcelables follow before title.
        out.writeInt(icon.size)
        for (item in icon) {
            out.writeParcelable(item, flags)
        }
        out.writeString(title)
        out.writeInt(ttl)
        // A nullable Boolean takes a presence int, 0 for absent and 1 for present, and then its
        // value: true is written as 1,1, false as 1,0 and null as a single 0.
        if (allowHide == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (allowHide) 1 else 0)
        }
        // writeString accepts null, so the nullable strings need no separate presence marker.
        out.writeString(backgroundColor)
        out.writeString(description)
        out.writeString(trackCode)
    }

    companion object CREATOR : Parcelable.Creator<AdsCatchUpLinkDto> {
        override fun createFromParcel(parcel: Parcel): AdsCatchUpLinkDto {
            return AdsCatchUpLinkDto(
                action = parcel.readParcelable<LinkButtonAction>(AdsCatchUpLinkDto::class.java.classLoader)!!,
                icon = parcel.readInt().let { size ->
                    ArrayList<BaseImageDto>(size).apply {
                        repeat(size) {
                            // The !! makes a null icon entry throw instead of leaving a null in a
                            // list of non-null items.
                            add(parcel.readParcelable<BaseImageDto>(AdsCatchUpLinkDto::class.java.classLoader)!!)
                        }
                    }
                },
                title = parcel.readString()!!,
                ttl = parcel.readInt(),
                allowHide = when (parcel.readInt()) {
                    // A zero marker gives back null; any other marker means one more int holds the
                    // value, and a non-zero value reads as true.
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                backgroundColor = parcel.readString(),
                description = parcel.readString(),
                trackCode = parcel.readString()
            )
        }


        override fun newArray(size: Int): Array<AdsCatchUpLinkDto?> = arrayOfNulls(size)
    }
}
