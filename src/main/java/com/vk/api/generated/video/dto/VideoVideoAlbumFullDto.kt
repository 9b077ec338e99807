/*
 * Holds one video album as decoded by Gson from the JSON keys in its SerializedName annotations,
 * and carries it between Android components as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the twenty properties in exactly the same
 * order. Nullable lists, booleans, integers and the nested enum are preceded by an int presence
 * flag: 0 for null and 1 for present. Other nullable objects rely on the null handling built into
 * writeParcelable and readParcelable. equals, hashCode and toString cover every property by hand,
 * in declaration order.
 */
package com.vk.api.generated.video.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BasePropertyExistsDto
import com.vk.dto.common.id.UserId
import privacy.PrivacyDto
import restriction.CoverVideoRestrictionDto
import com.google.gson.annotations.SerializedName

/**
 * The first five properties are non-null, and createFromParcel fails with a NullPointerException
 * if ownerId or title comes back null. The rest may be null, and each has its own null encoding in
 * writeToParcel.
 */
public data class VideoVideoAlbumFullDto(
    /**
     * Album size
     */
    @SerializedName("count")
    private val count: Int,
    /**
     * Date when the album has been updated
     */
    @SerializedName("updated_time")
    private val updatedTime: Int,
    /**
     * Album ID
     */
    @SerializedName("id")
    private val id: Int,
    /**
     * Album owner's ID
     */
    @SerializedName("owner_id")
    private val ownerId: UserId,
    /**
     * Album title
     */
    @SerializedName("title")
    private val title: String,
    @SerializedName("image")
    private val image: List<VideoVideoImageDto>?,
    @SerializedName("image_blur")
    private val imageBlur: BasePropertyExistsDto?,
    @SerializedName("cover_video_restriction")
    private val coverVideoRestriction: CoverVideoRestrictionDto?,
    @SerializedName("is_system")
    private val isSystem: BasePropertyExistsDto?,
    /**
     * Privacy settings for the album
     */
    @SerializedName("privacy")
    private val privacy: PrivacyDto?,
    /**
     * Information whether current user is subscribed to the album
     */
    @SerializedName("is_subscribed")
    private val isSubscribed: Boolean?,
    /**
     * Followers count
     */
    @SerializedName("followers_count")
    private val followersCount: Int?,
    /**
     * Information whether current user can edit the album
     */
    @SerializedName("can_edit")
    private val canEdit: BaseBoolIntDto?,
    /**
     * Information whether current user can delete the album
     */
    @SerializedName("can_delete")
    private val canDelete: BaseBoolIntDto?,
    /**
     * Information whether current user can upload to the album
     */
    @SerializedName("can_upload")
    private val canUpload: BaseBoolIntDto?,
    /**
     * Information whether current user can view the album
     */
    @SerializedName("can_view")
    private val canView: BaseBoolIntDto?,
    /**
     * Information whether current user can remove videos from the album
     */
    @SerializedName("can_remove_videos")
    private val canRemoveVideos: BaseBoolIntDto?,
    /**
     * First video ID
     */
    @SerializedName("first_video_id")
    private val firstVideoId: String?,
    /**
     * Service field
     */
    @SerializedName("track_code")
    private val trackCode: String?,
    /**
     * Type of response object
     */
    @SerializedName("response_type")
    private val responseType: ResponseTypeDto?
) : Parcelable {
    // Gson maps the lowercase JSON strings to these constants through SerializedName, while
    // parceling uses the constant name instead of value.
    public enum class ResponseTypeDto(
        public val value: String
    ) : Parcelable {
        @SerializedName("min")
        MIN("min"),

        @SerializedName("full")
        FULL("full");

        public override fun describeContents(): Int = 0

        public override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the constant name, such as "MIN", not value ("min"), because createFromParcel
            // turns the string back into a constant with valueOf.
            out.writeString(name)
        }

        public companion object CREATOR : Parcelable.Creator<ResponseTypeDto?> {
            /**
             * A null string fails the !! check, and a string that is not a constant name makes
             * valueOf throw IllegalArgumentException.
             */
            public override fun createFromParcel(parcel: Parcel): ResponseTypeDto =
                    valueOf(parcel.readString()!!)

            public override fun newArray(size: Int): Array<ResponseTypeDto?> = arrayOfNulls(size)
        }
    }


    public override fun describeContents(): Int = 0

    // The order of writes here is the parcel layout, and any change must be mirrored in
    // CREATOR.createFromParcel, or every later field is read from the wrong position.
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeInt(updatedTime)
        out.writeInt(this.id)
        // writeParcelable also records the class name, so readParcelable can recreate the object
        // with the class loader passed on the reading side.
        out.writeParcelable(ownerId, flags)
        out.writeString(title)

        // The list is written as flag 1, the element count, then each image. A null list writes
        // only 0. For example, two images give 1, 2, image, image, and an empty list gives 1, 0,
        // which reads back as an empty list rather than null.
        image ?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (item in it) {
                out.writeParcelable(item, flags)
            }
        } ?: run {
            out.writeInt(0)
        }

        // These nullable objects carry no explicit flag. writeParcelable writes a null marker
        // itself, and readParcelable returns null for it.
        out.writeParcelable(imageBlur, flags)
        out.writeParcelable(coverVideoRestriction, flags)
        out.writeParcelable(isSystem, flags)
        out.writeParcelable(privacy, flags)

        // The Boolean takes two ints: the presence flag, then 1 for true or 0 for false. So false
        // writes 1, 0, while null writes a single 0.
        isSubscribed ?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }

        // A separate flag is needed because every Int value is legal, so no value such as 0 could
        // stand for null.
        followersCount ?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }

        out.writeParcelable(canEdit, flags)
        out.writeParcelable(canDelete, flags)
        out.writeParcelable(canUpload, flags)
        out.writeParcelable(canView, flags)
        out.writeParcelable(canRemoveVideos, flags)
        // writeString accepts null and readString returns it, so these nullable strings need no
        // flag.
        out.writeString(firstVideoId)
        out.writeString(trackCode)

        // The enum is written inline through its own writeToParcel after a flag, with no class
        // name, so the reader must call ResponseTypeDto.CREATOR directly.
        responseType ?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }
    }

    // Compares every property, including the image list, which List equality compares element by
    // element. Two albums differing only in trackCode are not equal.
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoVideoAlbumFullDto) return false
        if (count != other.count) return false
        if (updatedTime != other.updatedTime) return false
        if (id != other.id) return false
        if (ownerId != other.ownerId) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (imageBlur != other.imageBlur) return false
        if (coverVideoRestriction != other.coverVideoRestriction) return false
        if (isSystem != other.isSystem) return false
        if (privacy != other.privacy) return false
        if (isSubscribed != other.isSubscribed) return false
        if (followersCount != other.followersCount) return false
        if (canEdit != other.canEdit) return false
        if (canDelete != other.canDelete) return false
        if (canUpload != other.canUpload) return false
        if (canView != other.canView) return false
        if (canRemoveVideos != other.canRemoveVideos) return false
        if (firstVideoId != other.firstVideoId) return false
        if (trackCode != other.trackCode) return false
        if (responseType != other.responseType) return false
        return true
    }

    // Folds each property in with multiplier 31, and a null property contributes 0. For example,
    // count 2 and updatedTime 5 give 2 * 31 + 5 = 67 before id is folded in. Int overflow wraps
    // around without error. It must use the same properties as equals so that equal objects hash
    // alike.
    public override fun hashCode(): Int {
        var result = count
        result = 31 * result + updatedTime
        result = 31 * result + id
        result = 31 * result + ownerId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (imageBlur?.hashCode() ?: 0)
        result = 31 * result + (coverVideoRestriction?.hashCode() ?: 0)
        result = 31 * result + (isSystem?.hashCode() ?: 0)
        result = 31 * result + (privacy?.hashCode() ?: 0)
        result = 31 * result + (isSubscribed?.hashCode() ?: 0)
        result = 31 * result + (followersCount?.hashCode() ?: 0)
        result = 31 * result + (canEdit?.hashCode() ?: 0)
        result = 31 * result + (canDelete?.hashCode() ?: 0)
        result = 31 * result + (canUpload?.hashCode() ?: 0)
        result = 31 * result + (canView?.hashCode() ?: 0)
        result = 31 * result + (canRemoveVideos?.hashCode() ?: 0)
        result = 31 * result + (firstVideoId?.hashCode() ?: 0)
        result = 31 * result + (trackCode?.hashCode() ?: 0)
        result = 31 * result + (responseType?.hashCode() ?: 0)
        return result
    }

    // Lists all twenty properties in declaration order, and null values print as "null".
    public override fun toString(): String = buildString {
        append("VideoVideoAlbumFullDto(")
        append("count=").append(count).append(", ")
        append("updatedTime=").append(updatedTime).append(", ")
        append("id=").append(id).append(", ")
        append("ownerId=").append(ownerId).append(", ")
        append("title=").append(title).append(", ")
        append("image=").append(image).append(", ")
        append("imageBlur=").append(imageBlur).append(", ")
        append("coverVideoRestriction=").append(coverVideoRestriction).append(", ")
        append("isSystem=").append(isSystem).append(", ")
        append("privacy=").append(privacy).append(", ")
        append("isSubscribed=").append(isSubscribed).append(", ")
        append("followersCount=").append(followersCount).append(", ")
        append("canEdit=").append(canEdit).append(", ")
        append("canDelete=").append(canDelete).append(", ")
        append("canUpload=").append(canUpload).append(", ")
        append("canView=").append(canView).append(", ")
        append("canRemoveVideos=").append(canRemoveVideos).append(", ")
        append("firstVideoId=").append(firstVideoId).append(", ")
        append("trackCode=").append(trackCode).append(", ")
        append("responseType=").append(responseType)
        append(")")
    }

    public companion object CREATOR : Parcelable.Creator<VideoVideoAlbumFullDto?> {
        /**
         * Kotlin evaluates named arguments in the order they appear here, so this list order is
         * the read order and must match writeToParcel.
         */
        public override fun createFromParcel(parcel: Parcel): VideoVideoAlbumFullDto =
                VideoVideoAlbumFullDto(
            count = parcel.readInt(),
            updatedTime = parcel.readInt(),
            id = parcel.readInt(),
            ownerId = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader)!!,
            title = parcel.readString()!!,
            image = when (parcel.readInt()) {
                // A 0 flag means writeToParcel saw a null list, and no count follows.
                0 -> null
                else -> {
                    // The count sets the ArrayList capacity, and exactly that many images are then
                    // read.
                    val size = parcel.readInt()
                    val list = ArrayList<VideoVideoImageDto>(size)

                    for (i in 0 until size) {
                        // A null element fails the !! check. writeToParcel never writes one,
                        // because the list element type is non-null.
                        list.add(parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader)!!)
                    }

                    list
                }
            },
            imageBlur = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader),
            coverVideoRestriction = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader),
            isSystem = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader),
            privacy = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader),
            isSubscribed = when (parcel.readInt()) {
                // Any non-zero flag counts as present, and the following int decodes as true
                // unless it is 0.
                0 -> null
                else -> parcel.readInt() != 0
            },
            followersCount = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            },
            canEdit = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader),
            canDelete = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader),
            canUpload = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader),
            canView = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader),
            canRemoveVideos = parcel.readParcelable(VideoVideoAlbumFullDto::class.java.classLoader),
            firstVideoId = parcel.readString(),
            trackCode = parcel.readString(),
            responseType = when (parcel.readInt()) {
                // On a non-zero flag, reads the constant name written by
                // ResponseTypeDto.writeToParcel.
                0 -> null
                else -> ResponseTypeDto.CREATOR.createFromParcel(parcel)
            }
        )

        public override fun newArray(size: Int): Array<VideoVideoAlbumFullDto?> = arrayOfNulls(size)
    }
}
