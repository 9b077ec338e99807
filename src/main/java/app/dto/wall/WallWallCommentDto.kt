/*
 * Holds one wall comment as decoded from JSON through the Gson key names and lets it travel
 * between Android components as a Parcelable. writeToParcel puts the fields into the Parcel in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order, so the
 * two methods form one binary layout that must change together. Nullable Int, Boolean, list and
 * nested-object fields are preceded by an int presence flag, 0 for null and 1 for present. UserId
 * and BaseBoolIntDto fields instead go through writeParcelable and readParcelable, which record
 * null themselves. Lists add a size int after the flag.
 */
package app.dto.wall

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.api.likes.LikesReactionsDto
import app.cover.LikesInfo
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.wall.dto.WallWallpostAttachmentsMetaDto
import com.vk.api.generated.wall.dto.WallWallpostContentLayoutItemDto
import com.vk.dto.common.id.UserId
import badges.BadgeInfo
import badges.DonutBadgeInfo
import comments.ThreadInfo

/**
 * Object describing a wall comment.
 * @param id Comment ID.
 * @param fromId Author ID.
 * @param date Date when the comment was published.
 * @param text Comment text.
 * @param canEdit Information on whether the current user can edit the comment.
 * @param canDelete Information on whether the current user can delete the comment.
 * @param postId Post ID.
 * @param ownerId Wall owner ID.
 * @param parentsStack Information for nested comments.
 * @param photoId ID of a photo attached to the comment.
 * @param videoId ID of a video attached to the comment.
 * @param reactions Reactions info.
 * @param attachments Comment attachments (if any).
 * @param attachmentsMeta Attachments meta information.
 * @param contentLayout Comment content layout.
 * @param donut Donut block of the comment.
 * @param likes Likes data.
 * @param realOffset Real offset of the comment.
 * @param replyToUser User this comment replies to.
 * @param replyToComment ID of the comment this comment replies to.
 * @param thread Information about comment's threads.
 * @param isFromPostAuthor If comment is created by the post author.
 * @param deleted Whether the comment is deleted.
 * @param badgeId Badge ID.
 * @param badgeInfo Badge info.
 * @param donutBadgeInfo Donut badge info.
 * @param isNegative Whether the comment is marked as negative.
 */
data class WallWallCommentDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("from_id")
    val fromId: UserId,
    @SerializedName("date")
    val date: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("can_edit")
    val canEdit: BaseBoolIntDto? = null,
    @SerializedName("can_delete")
    val canDelete: BaseBoolIntDto? = null,
    @SerializedName("post_id")
    val postId: Int? = null,
    @SerializedName("owner_id")
    val ownerId: UserId? = null,
    @SerializedName("parents_stack")
    val parentsStack: List<Int>? = null,
    @SerializedName("photo_id")
    val photoId: Int? = null,
    @SerializedName("video_id")
    val videoId: Int? = null,
    @SerializedName("reactions")
    val reactions: LikesReactionsDto? = null,
    @SerializedName("attachments")
    val attachments: List<WallWallCommentAttachment>? = null,
    @SerializedName("attachments_meta")
    val attachmentsMeta: WallWallpostAttachmentsMetaDto? = null,
    @SerializedName("content_layout")
    val contentLayout: List<WallWallpostContentLayoutItemDto>? = null,
    @SerializedName("donut")
    val donut: WallWallCommentDonut? = null,
    @SerializedName("likes")
    val likes: LikesInfo? = null,
    @SerializedName("real_offset")
    val realOffset: Int? = null,
    @SerializedName("reply_to_user")
    val replyToUser: UserId? = null,
    @SerializedName("reply_to_comment")
    val replyToComment: Int? = null,
    @SerializedName("thread")
    val thread: ThreadInfo? = null,
    @SerializedName("is_from_post_author")
    val isFromPostAuthor: Boolean? = null,
    @SerializedName("deleted")
    val deleted: Boolean? = null,
    @SerializedName("pid")
    val pid: Int? = null,
    @SerializedName("badge_id")
    val badgeId: Int? = null,
    @SerializedName("badge_info")
    val badgeInfo: BadgeInfo? = null,
    @SerializedName("donut_badge_info")
    val donutBadgeInfo: DonutBadgeInfo? = null,
    @SerializedName("is_negative")
    val isNegative: Boolean? = null
) : Parcelable {
    // Returns 0 because no field is reported as containing special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the four mandatory fields first, then every optional field in declaration order. A
    // value written here must be read at the same position in createFromParcel, otherwise every
    // later read is shifted and yields wrong values or an exception.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // fromId is non-null but still written through writeParcelable, which also records its
        // class name; createFromParcel reads it back with !!.
        out.writeParcelable(fromId, flags)
        out.writeInt(date)
        out.writeString(text)
        // canEdit and canDelete may be null, and writeParcelable marks null itself, so no presence
        // flag is written for them.
        out.writeParcelable(canEdit, flags)
        out.writeParcelable(canDelete, flags)
        // Presence flag pattern: postId = 42 writes 1 then 42, while null writes only 0, so the
        // reader consumes one int for null and two for a value.
        if (postId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(postId)
        }
        out.writeParcelable(ownerId, flags)
        // For a list the flag is followed by the size and then the elements: parentsStack [3, 7]
        // writes 1, 2, 3, 7. An empty list writes 1, 0 and reads back as an empty list, not null.
        if (parentsStack == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parentsStack.size)
            for (element in parentsStack) {
                out.writeInt(element!!)
            }
        }
        if (photoId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(photoId)
        }
        if (videoId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoId)
        }
        // A nested object writes its own fields straight into this Parcel after the flag, without
        // a class name, so the reader must call that exact type's CREATOR.
        if (reactions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reactions.writeToParcel(out, flags)
        }
        // Each attachment is written inline with its own writeToParcel, after the flag and the
        // count.
        if (attachments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(attachments.size)
            for (element in attachments) {
                val notNullElement = element!!
                notNullElement.writeToParcel(out, flags)
            }
        }
        if (attachmentsMeta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            attachmentsMeta.writeToParcel(out, flags)
        }
        if (contentLayout == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contentLayout.size)
            for (element in contentLayout) {
                val notNullElement = element!!
                notNullElement.writeToParcel(out, flags)
            }
        }
        if (donut == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            donut.writeToParcel(out, flags)
        }
        if (likes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            likes.writeToParcel(out, flags)
        }
        if (realOffset == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(realOffset)
        }
        // replyToUser uses writeParcelable like ownerId, so no presence flag precedes it.
        out.writeParcelable(replyToUser, flags)
        if (replyToComment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(replyToComment)
        }
        if (thread == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            thread.writeToParcel(out, flags)
        }
        // When present, a Boolean takes two ints: true writes 1, 1 and false writes 1, 0, while
        // null writes 0. This keeps the three states apart.
        if (isFromPostAuthor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFromPostAuthor) 1 else 0)
        }
        if (deleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (deleted) 1 else 0)
        }
        // pid sits between deleted and badgeId here, and must sit at the same place in
        // createFromParcel.
        if (pid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pid)
        }
        if (badgeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badgeId)
        }
        if (badgeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            badgeInfo.writeToParcel(out, flags)
        }
        if (donutBadgeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            donutBadgeInfo.writeToParcel(out, flags)
        }
        // isNegative is the last value written and also the last value read.
        if (isNegative == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNegative) 1 else 0)
        }
    }

    // Exposed as a static field through @JvmField because the Android Parcelable mechanism looks
    // up a static CREATOR on the class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallWallCommentDto> = object : Parcelable.Creator<WallWallCommentDto> {
            // Reads the values back in the order writeToParcel wrote them and rebuilds the
            // comment.
            override fun createFromParcel(parcel: Parcel): WallWallCommentDto {
                val id = parcel.readInt()
                // The class loader of this DTO is passed so readParcelable can resolve the class
                // name that writeParcelable recorded. A null result throws through !!.
                val fromId = parcel.readParcelable<UserId>(WallWallCommentDto::class.java.classLoader)!!
                val date = parcel.readInt()
                // text was written with writeString and is non-null, so a null read throws.
                val text = parcel.readString()!!
                val canEdit = parcel.readParcelable<BaseBoolIntDto>(WallWallCommentDto::class.java.classLoader)
                val canDelete = parcel.readParcelable<BaseBoolIntDto>(WallWallCommentDto::class.java.classLoader)
                // The first readInt consumes the presence flag, and a second int is read as the
                // value only when the flag is nonzero.
                val postId = if (parcel.readInt() == 0) null else parcel.readInt()
                val ownerId = parcel.readParcelable<UserId>(WallWallCommentDto::class.java.classLoader)
                // The int after the flag is the element count, used both as the ArrayList capacity
                // and as the number of element reads.
                val parentsStack = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Int>(size).also { list ->
                        repeat(size) {
                            list.add(parcel.readInt())
                        }
                    }
                }
                val photoId = if (parcel.readInt() == 0) null else parcel.readInt()
                val videoId = if (parcel.readInt() == 0) null else parcel.readInt()
                // A nested object is rebuilt by its own CREATOR, which consumes exactly what its
                // writeToParcel wrote.
                val reactions = if (parcel.readInt() == 0) null else LikesReactionsDto.CREATOR.createFromParcel(parcel)
                val attachments = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<WallWallCommentAttachment>(size).also { list ->
                        repeat(size) {
                            list.add(WallWallCommentAttachment.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val attachmentsMeta =
                    if (parcel.readInt() == 0) null else WallWallpostAttachmentsMetaDto.CREATOR.createFromParcel(parcel)
                val contentLayout =
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<WallWallpostContentLayoutItemDto>(size).also { list ->
                            repeat(size) {
                                list.add(WallWallpostContentLayoutItemDto.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                val donut = if (parcel.readInt() == 0) null else WallWallCommentDonut.CREATOR.createFromParcel(parcel)
                val likes = if (parcel.readInt() == 0) null else LikesInfo.CREATOR.createFromParcel(parcel)
                val realOffset = if (parcel.readInt() == 0) null else parcel.readInt()
                // No flag is read before replyToUser, matching writeParcelable on the write side.
                val replyToUser = parcel.readParcelable<UserId>(WallWallCommentDto::class.java.classLoader)
                val replyToComment = if (parcel.readInt() == 0) null else parcel.readInt()
                val thread = if (parcel.readInt() == 0) null else ThreadInfo.CREATOR.createFromParcel(parcel)
                // The value int counts as true for any nonzero number, so a written 1 gives true
                // and 0 gives false.
                val isFromPostAuthor = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val deleted = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val pid = if (parcel.readInt() == 0) null else parcel.readInt()
                val badgeId = if (parcel.readInt() == 0) null else parcel.readInt()
                val badgeInfo = if (parcel.readInt() == 0) null else BadgeInfo.CREATOR.createFromParcel(parcel)
                val donutBadgeInfo =
                    if (parcel.readInt() == 0) null else DonutBadgeInfo.CREATOR.createFromParcel(parcel)
                // After this read the Parcel position sits just past this comment's data, so a
                // caller reading more from the same Parcel continues right after it.
                val isNegative = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // Named arguments bind each read value to its parameter, independent of the
                // constructor's parameter order.
                return WallWallCommentDto(
                    id = id,
                    fromId = fromId,
                    date = date,
                    text = text,
                    canEdit = canEdit,
                    canDelete = canDelete,
                    postId = postId,
                    ownerId = ownerId,
                    parentsStack = parentsStack,
                    photoId = photoId,
                    videoId = videoId,
                    reactions = reactions,
                    attachments = attachments,
                    attachmentsMeta = attachmentsMeta,
                    contentLayout = contentLayout,
                    donut = donut,
                    likes = likes,
                    realOffset = realOffset,
                    replyToUser = replyToUser,
                    replyToComment = replyToComment,
                    thread = thread,
                    isFromPostAuthor = isFromPostAuthor,
                    deleted = deleted,
                    pid = pid,
                    badgeId = badgeId,
                    badgeInfo = badgeInfo,
                    donutBadgeInfo = donutBadgeInfo,
                    isNegative = isNegative
                )
            }

            // Returns an array of size nulls for the platform to fill.
            override fun newArray(size: Int): Array<WallWallCommentDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
