/*
 * Holds one situational-suggest theme, with Gson field names for JSON, and flattens it to and from
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must visit the fields in exactly
 * the same order, because a Parcel carries no field names and one mismatch shifts every later
 * read. Nullable primitives, nested DTOs and lists get a leading 0/1 presence int, while strings
 * and writeParcelable values encode null on their own. Only id is required, and every other field
 * defaults to null.
 */
package app.suggests

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.audio.dto.AudioPlaylistDto
import com.vk.api.generated.photos.dto.PhotosPhotoDto
import com.vk.api.generated.situationalSuggests.dto.SituationalSuggestsInterfaceVariantDto
import com.vk.api.generated.situationalSuggests.dto.SituationalSuggestsThemeCategoryDto
import com.vk.dto.common.id.UserId
import com.google.gson.annotations.SerializedName

/**
 * Объект контекстных саджестов
 *
 * @param id идентификатор тематики
 * @param isDeleted удалена ли тематика
 * @param ownerId id владельца тематики
 * @param link ссылка на тематику
 * @param date дата тематики
 * @param title заголовок тематики
 * @param description короткое описание идеи
 * @param detailedDescription полное описание идеи
 * @param category категория
 * @param dateStart время начала работы саджеста
 * @param dateEnd время окончания работы саджеста
 * @param coverPhoto обложка тематики
 * @param squaredCoverPhoto квадратная обложка тематики
 * @param postText текст поста
 * @param postPhotos фотографии поста
 * @param storyPhotos фотографии сторис
 * @param isAnonymous признак анонимности
 * @param publicationsCount количество публикаций по данной идее
 * @param viewsCount количество просмотров публикаций по данной идее
 * @param friendsPostedCount количество публикаций по данной идее у друзей
 * @param friendsPosted id друзей, которые публиковали по данной идее
 * @param canEdit можно ли редактировать тематику
 * @param canDelete можно ли удалить тематику
 * @param interfaceVariant вариант интерфейса
 * @param storyBox разметка сторибокса
 */
data class SituationalSuggestsThemeDto(
    @SerializedName("id") val id: Int,
    @SerializedName("is_deleted") val isDeleted: Boolean? = null,
    @SerializedName("owner_id") val ownerId: UserId? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("date") val date: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("detailed_description") val detailedDescription: String? = null,
    @SerializedName("category") val category: SituationalSuggestsThemeCategoryDto? = null,
    @SerializedName("date_start") val dateStart: Int? = null,
    @SerializedName("date_end") val dateEnd: Int? = null,
    @SerializedName("cover_photo") val coverPhoto: PhotosPhotoDto? = null,
    @SerializedName("squared_cover_photo") val squaredCoverPhoto: PhotosPhotoDto? = null,
    @SerializedName("post_text") val postText: String? = null,
    @SerializedName("post_photos") val postPhotos: List<PhotosPhotoDto>? = null,
    @SerializedName("story_photos") val storyPhotos: List<PhotosPhotoDto>? = null,
    @SerializedName("is_anonymous") val isAnonymous: Boolean? = null,
    @SerializedName("publications_count") val publicationsCount: Int? = null,
    @SerializedName("views_count") val viewsCount: Int? = null,
    @SerializedName("friends_posted_count") val friendsPostedCount: Int? = null,
    @SerializedName("friends_posted") val friendsPosted: List<UserId>? = null,
    @SerializedName("can_edit") val canEdit: Boolean? = null,
    @SerializedName("can_delete") val canDelete: Boolean? = null,
    @SerializedName("interface_variant") val interfaceVariant: SituationalSuggestsInterfaceVariantDto? = null,
    @SerializedName("playlist") val playlist: AudioPlaylistDto? = null,
    @SerializedName("story_box") val storyBox: String? = null
) : Parcelable {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    // Fields are written in declaration order, and createFromParcel reads them back in that order,
    // so adding or moving a field means changing both methods together.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        // A Boolean? takes one or two ints: null writes 0, and true writes 1 then 1. The reader
        // treats any nonzero second int as true.
        if (isDeleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isDeleted) 1 else 0)
        }
        // writeParcelable records null on its own, so ownerId, the cover photos and playlist need
        // no separate presence flag.
        writeParcelable(ownerId, flags)
        writeString(link)
        // For date = 5 the parcel gets 1, 5, and for null only 0. The reader checks the first int
        // before it reads a second.
        if (date == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(date)
        }
        writeString(title)
        writeString(description)
        writeString(detailedDescription)
        // category is written inline through its own writeToParcel with no class name, so the
        // reader must call SituationalSuggestsThemeCategoryDto.CREATOR directly rather than
        // readParcelable.
        if (category == null) {
            writeInt(0)
        } else {
            writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if (dateStart == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(dateStart)
        }
        if (dateEnd == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(dateEnd)
        }
        writeParcelable(coverPhoto, flags)
        writeParcelable(squaredCoverPhoto, flags)
        writeString(postText)
        // A list is written as a presence flag, a size, then each element via writeParcelable. Two
        // photos give 1, 2, photo0, photo1, and an empty list gives 1, 0, so empty and null stay
        // distinct after a round trip.
        if (postPhotos == null) {
            writeInt(0)
        } else {
            writeInt(1)
            val postPhotosSize = postPhotos.size
            writeInt(postPhotosSize)
            for (i in 0 until postPhotosSize) {
                writeParcelable(postPhotos[i], flags)
            }
        }
        if (storyPhotos == null) {
            writeInt(0)
        } else {
            writeInt(1)
            val storyPhotosSize = storyPhotos.size
            writeInt(storyPhotosSize)
            for (i in 0 until storyPhotosSize) {
                writeParcelable(storyPhotos[i], flags)
            }
        }
        if (isAnonymous == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isAnonymous) 1 else 0)
        }
        if (publicationsCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(publicationsCount)
        }
        if (viewsCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(viewsCount)
        }
        if (friendsPostedCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(friendsPostedCount)
        }
        // friendsPosted uses the same flag-size-elements layout with UserId elements, which
        // readParcelableList reads back.
        if (friendsPosted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            val friendsPostedSize = friendsPosted.size
            writeInt(friendsPostedSize)
            for (i in 0 until friendsPostedSize) {
                writeParcelable(friendsPosted[i], flags)
            }
        }
        if (canEdit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (canEdit) 1 else 0)
        }
        if (canDelete == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (canDelete) 1 else 0)
        }
        // interfaceVariant is written inline like category and must be read through its own
        // CREATOR.
        if (interfaceVariant == null) {
            writeInt(0)
        } else {
            writeInt(1)
            interfaceVariant.writeToParcel(parcel, flags)
        }
        // playlist and storyBox come last, so they are also the last two reads in
        // createFromParcel.
        writeParcelable(playlist, flags)
        writeString(storyBox)
    }

    // The companion is named CREATOR, so the Android framework finds it as the static CREATOR
    // field that a Parcelable needs.
    companion object CREATOR : Parcelable.Creator<SituationalSuggestsThemeDto> {
        override fun createFromParcel(parcel: Parcel): SituationalSuggestsThemeDto = with(parcel) {
            // Kotlin evaluates named arguments in the order written, so this list must keep the
            // exact order of writeToParcel even though the parameters are named. Each
            // presence-flag read runs before its value read, which is why the conditional
            // expressions work.
            SituationalSuggestsThemeDto(
                id = readInt(),
            isDeleted = if (readInt() == 0) null else readInt() != 0,
            ownerId = readParcelable(SituationalSuggestsThemeDto::class.java.classLoader),
            link = readString(),
            date = if (readInt() == 0) null else readInt(),
            title = readString(),
            description = readString(),
            detailedDescription = readString(),
            category = if (readInt() == 0) null else SituationalSuggestsThemeCategoryDto.CREATOR.createFromParcel(parcel),
            dateStart = if (readInt() == 0) null else readInt(),
            dateEnd = if (readInt() == 0) null else readInt(),
            coverPhoto = readParcelable(SituationalSuggestsThemeDto::class.java.classLoader),
            squaredCoverPhoto = readParcelable(SituationalSuggestsThemeDto::class.java.classLoader),
            postText = readString(),
            postPhotos = if (readInt() == 0) null else readParcelableList<PhotosPhotoDto>(),
            storyPhotos = if (readInt() == 0) null else readParcelableList<PhotosPhotoDto>(),
            isAnonymous = if (readInt() == 0) null else readInt() != 0,
            publicationsCount = if (readInt() == 0) null else readInt(),
            viewsCount = if (readInt() == 0) null else readInt(),
            friendsPostedCount = if (readInt() == 0) null else readInt(),
            friendsPosted = if (readInt() == 0) null else readParcelableList<UserId>(),
            canEdit = if (readInt() == 0) null else readInt() != 0,
            canDelete = if (readInt() == 0) null else readInt() != 0,
            interfaceVariant = if (readInt() == 0) null else SituationalSuggestsInterfaceVariantDto.CREATOR.createFromParcel(parcel),
            playlist = readParcelable(SituationalSuggestsThemeDto::class.java.classLoader),
            storyBox = readString()
                    )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<SituationalSuggestsThemeDto?> = arrayOfNulls(size)

        // Reads a size-prefixed list of parcelables as written by writeToParcel
        @Suppress("UNCHECKED_CAST")
        private fun <T : Parcelable> Parcel.readParcelableList(): ArrayList<T> {
            // The size written by writeToParcel is read first and used both as the initial
            // capacity and as the loop count. A size of 0 returns an empty list, not null.
            val size = readInt()
            val list = ArrayList<T>(size)
            for (i in 0 until size) {
                // Elements are loaded with this class's class loader, which must be able to see
                // the element types, PhotosPhotoDto or UserId. The unchecked cast to T is what the
                // suppressed warning covers.
                list.add(readParcelable<T>(SituationalSuggestsThemeDto::class.java.classLoader) as T)
            }
            return list
        }
    }
}
