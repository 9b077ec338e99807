/*
 * Carries podcast details that Gson parses from snake_case keys into nullable fields, and writes
 * them to an Android Parcel and rebuilds them from one. writeToParcel and createFromParcel walk
 * the fields in the same fixed order. Each nullable value that is not a string gets an int flag
 * first, 0 for null and 1 for present, while strings rely on Parcel's own null handling. Any field
 * that is added or moved must change both methods in step, or every later read is shifted.
 */
package app.podcast.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import app.cover.DonutButton

data class PodcastInfoDto(

    @SerializedName("cover")
    val cover: PodcastCoverDto? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("is_favorite")
    val isFavorite: Boolean? = null,

    @SerializedName("plays")
    val plays: Int? = null,

    @SerializedName("position")
    val position: Int? = null,

    @SerializedName("rss_guid")
    val rssGuid: String? = null,

    @SerializedName("restriction_description")
    val restrictionDescription: String? = null,

    @SerializedName("restriction_text")
    val restrictionText: String? = null,

    @SerializedName("restriction_button")
    val restrictionButton: DonutButton? = null,

    @SerializedName("friends_liked")
    val friendsLiked: List<Int>? = null,

    @SerializedName("is_random")
    val isRandom: Boolean? = null,

    @SerializedName("post")
    val post: String? = null,

    @SerializedName("is_donut")
    val isDonut: Boolean? = null,

    @SerializedName("podcast_id")
    val podcastId: Int? = null,

    ) : Parcelable {

    /**
     * 0 means the parcelled content holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The nested cover writes its own layout right after the flag; cover is a val, so the
        // smart cast to non-null holds.
        if (cover == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            cover.writeToParcel(dest, flags)
        }

        dest.writeString(description)

        if (isFavorite == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A Boolean goes out as 1 or 0 after its flag: true is written 1, 1, false 1, 0, and
            // null just 0.
            dest.writeInt(if (isFavorite) 1 else 0)
        }

        if (plays == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(plays)
        }

        if (position == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(position)
        }

        dest.writeString(rssGuid)
        dest.writeString(restrictionDescription)
        dest.writeString(restrictionText)

        if (restrictionButton == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            restrictionButton.writeToParcel(dest, flags)
        }

        val friendsLiked = this.friendsLiked
        // The list is written as flag, count and each int in turn; [3, 7] becomes 1, 2, 3, 7.
        if (friendsLiked == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(friendsLiked.size)
            for (item in friendsLiked) {
                dest.writeInt(item)
            }
        }

        if (isRandom == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isRandom) 1 else 0)
        }

        dest.writeString(post)

        if (isDonut == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isDonut) 1 else 0)
        }

        if (podcastId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(podcastId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<PodcastInfoDto> {
        override fun createFromParcel(parcel: Parcel): PodcastInfoDto {
            // Named arguments are evaluated in the order written here, which matches the write
            // order; reordering them would change which value each read gets.
            return PodcastInfoDto(
                cover = when (parcel.readInt()) {
                    // Any nonzero flag counts as present, not only 1.
                    0 -> null
                    else -> PodcastCoverDto.CREATOR.createFromParcel(parcel)
                },
                description = parcel.readString(),
                isFavorite = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                plays = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                position = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                rssGuid = parcel.readString(),
                restrictionDescription = parcel.readString(),
                restrictionText = parcel.readString(),
                restrictionButton = when (parcel.readInt()) {
                    0 -> null
                    else -> DonutButton.CREATOR.createFromParcel(parcel)
                },
                friendsLiked = when (parcel.readInt()) {
                    0 -> null
                    else -> ArrayList<Int>().also {
                        // The count is read once when the range is made; each pass then reads one
                        // int element.
                        for (i in 0 until parcel.readInt()) {
                            it.add(parcel.readInt())
                        }
                    }
                },
                isRandom = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                post = parcel.readString(),
                isDonut = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                podcastId = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
            )
        }

        /**
         * Returns an array of the requested size with every element null, as Parcelable arrays
         * need.
         */
        override fun newArray(size: Int) = arrayOfNulls<PodcastInfoDto?>(size)
    }
}
