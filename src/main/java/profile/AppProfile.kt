/*
 * Carries a user between mini-app screens and builds one from the API's user JSON. The parcel form
 * writes the id and image as parcelables, the three flags as ints and access last, and
 * createFromParcel reads them back in that order. fromJson gathers the photo fields into an array
 * that WebImage's creator turns into the image.
 */
package profile

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebImage
import org.json.JSONArray
import org.json.JSONObject

/**
 * A user as the mini-app screens show one (leaderboards, friend lists): name, sex, online and
 * verified marks, photo sizes and a line of access text.
 */
data class AppProfile(
    val id: UserId,
    val firstName: String,
    val lastName: String,
    val isFemale: Boolean,
    val isOnline: Boolean,
    val isVerified: Boolean,
    val image: WebImage,
    val access: String? = null,
) : Parcelable {

    /**
     * Trimmed so a missing part leaves no stray space: first "Ann" with last "" gives "Ann", and
     * both empty give "".
     */
    val fullName: String get() = "$firstName $lastName".trim()

    val photo: WebImage get() = image

    val userId: UserId get() = id

    override fun describeContents(): Int = 0

    /**
     * This field order is the read order of createFromParcel, so changing one means changing the
     * other, or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(if (isFemale) 1 else 0)
        dest.writeInt(if (isOnline) 1 else 0)
        dest.writeInt(if (isVerified) 1 else 0)
        dest.writeParcelable(image, flags)
        dest.writeString(access)
    }

    companion object CREATOR : Parcelable.Creator<AppProfile> {
        private val PHOTO_WIDTHS = listOf(50, 100, 200)

        @Suppress("DEPRECATION")
        override fun createFromParcel(source: Parcel): AppProfile = AppProfile(
            source.readParcelable(UserId::class.java.classLoader)!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readParcelable(WebImage::class.java.classLoader)!!,
            source.readString(),
        )

        override fun newArray(size: Int): Array<AppProfile?> = arrayOfNulls(size)

        /** Reads the API's user object (id, names, sex, online, verified and photo_50/100/200). */
        fun fromJson(json: JSONObject): AppProfile {
            val photos = JSONArray()
            // Each width names a photo_<width> field and is also used as that entry's width and
            // height. An absent or empty field is skipped, so a user with only photo_100 yields
            // one 100 by 100 entry.
            for (width in PHOTO_WIDTHS) {
                json.optString("photo_$width").takeIf { it.isNotEmpty() }?.let {
                    photos.put(JSONObject().put("url", it).put("width", width).put("height", width))
                }
            }
            // Only id is required, since getLong throws without it. Missing names read as empty
            // strings, online and verified count only when they are 1, and access stays null.
            return AppProfile(
                id = UserId(json.getLong("id")),
                firstName = json.optString("first_name"),
                lastName = json.optString("last_name"),
                isFemale = json.optInt("sex") == BaseSexDto.FEMALE.value,
                isOnline = json.optInt("online") == 1,
                isVerified = json.optInt("verified") == 1,
                image = WebImage.WebImageCreator.fromJson(photos),
            )
        }
    }
}
