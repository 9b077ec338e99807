/*
 * Describes a music artist from JSON keys mapped through Gson, and flattens it into an Android
 * Parcel and back. writeToParcel and the parcel constructor share a field-by-field layout. Strings
 * go straight through writeString and readString, which carry null themselves. Each nullable
 * Boolean and each nullable list is preceded by an int presence flag, and every list also carries
 * its size before its elements. CREATOR builds instances through the parcel constructor, so the
 * two sides must stay in step. Inserting, removing or reordering a field on only one side shifts
 * every later read.
 */
package app.audio.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import app.ads.AdCampaign
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.groups.dto.GroupsGroupFullDto

/**
 * Only name is required by the constructor, and every other field defaults to null.
 */
data class AudioArtistDto(
    /**
     * Artist name
     */
    @SerializedName("name")
    val name: String,

    /**
     * Artist domain
     */
    @SerializedName("domain")
    val domain: String? = null,

    /**
     * Artist ID
     */
    @SerializedName("id")
    val id: String? = null,

    /**
     * Whether this artist is album cover
     */
    @SerializedName("is_album_cover")
    val isAlbumCover: Boolean? = null,

    /**
     * Artist photos
     */
    @SerializedName("photo")
    val photo: List<BaseImageDto>? = null,

    /**
     * Artist photos by type
     */
    @SerializedName("photos")
    val photos: List<AudioPhotosByTypeDto>? = null,

    /**
     * Whether user is artist following
     */
    @SerializedName("is_followed")
    val isFollowed: Boolean? = null,

    /**
     * Whether artist can be followed
     */
    @SerializedName("can_follow")
    val canFollow: Boolean? = null,

    /**
     * Whether artist can be played
     */
    @SerializedName("can_play")
    val canPlay: Boolean? = null,

    /**
     * Artist genres
     */
    @SerializedName("genres")
    val genres: List<AudioGenreDto>? = null,

    /**
     * Artist biography
     */
    @SerializedName("bio")
    val bio: String? = null,

    /**
     * Artist pages
     */
    @SerializedName("pages")
    val pages: List<Int>? = null,

    /**
     * Artist profiles
     */
    @SerializedName("profiles")
    val profiles: List<AdCampaign>? = null,

    /**
     * Artist groups
     */
    @SerializedName("groups")
    val groups: List<GroupsGroupFullDto>? = null,

    @SerializedName("track_code")
    val trackCode: String? = null,

    /**
     * Popular audios ID
     */
    @SerializedName("popular_audios_block_id")
    val popularAudiosBlockId: String? = null
) : Parcelable {
    /**
     * Arguments are read in declaration order, matching writeToParcel. name uses !!, so a parcel
     * whose first string is null throws instead of building an artist.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it != 0) List(parcel.readInt()) { BaseImageDto.CREATOR.createFromParcel(parcel) } else null },
        parcel.readInt().let { if (it != 0) List(parcel.readInt()) { AudioPhotosByTypeDto.CREATOR.createFromParcel(parcel) } else null },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it != 0) List(parcel.readInt()) { AudioGenreDto.CREATOR.createFromParcel(parcel) } else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) List(parcel.readInt()) { parcel.readInt() } else null },
        parcel.readInt().let { if (it != 0) List(parcel.readInt()) { AdCampaign.CREATOR.createFromParcel(parcel) } else null },
        parcel.readInt().let { if (it != 0) List(parcel.readInt()) { GroupsGroupFullDto.CREATOR.createFromParcel(parcel) } else null },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Each flag is written as exactly 1 when present, while the reader treats any nonzero flag as
     * present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(domain)
            writeString(id)
            // The smart cast on the val lets the branch use isAlbumCover as a plain Boolean.
            if (isAlbumCover == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAlbumCover) 1 else 0)
            }
            if (photo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(photo.size)
                // Nested DTOs write themselves inline without a class name, so the reader must
                // know each element type, as the constructor does with each CREATOR.
                photo.forEach { it.writeToParcel(this, flags) }
            }
            if (photos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(photos.size)
                photos.forEach { it.writeToParcel(this, flags) }
            }
            if (isFollowed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isFollowed) 1 else 0)
            }
            if (canFollow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (canFollow) 1 else 0)
            }
            if (canPlay == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (canPlay) 1 else 0)
            }
            if (genres == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(genres.size)
                genres.forEach { it.writeToParcel(this, flags) }
            }
            // bio sits between genres and pages, and the reader takes it at the same position.
            writeString(bio)
            if (pages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pages.size)
                pages.forEach { writeInt(it) }
            }
            if (profiles == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(profiles.size)
                profiles.forEach { it.writeToParcel(this, flags) }
            }
            if (groups == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(groups.size)
                groups.forEach { it.writeToParcel(this, flags) }
            }
            // trackCode and popularAudiosBlockId are the last two strings, read by the final two
            // readString calls.
            writeString(trackCode)
            writeString(popularAudiosBlockId)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this companion by the name CREATOR when it rebuilds the artist from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AudioArtistDto> {
        override fun createFromParcel(parcel: Parcel): AudioArtistDto {
            return AudioArtistDto(parcel)
        }

        override fun newArray(size: Int): Array<AudioArtistDto?> {
            return arrayOfNulls(size)
        }
    }
}
