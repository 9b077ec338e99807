/*
 * Holds one mask effect record, read from JSON through the Gson field names, and carries it
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed order,
 * and the private top-level MasksEffectDto(parcel) function, called from CREATOR.createFromParcel,
 * reads them back in that same order. Nullable non-string fields are preceded by an int presence
 * flag: 1 means a value follows and 0 means null. Strings and the string list rely on Parcel's own
 * null handling. Any change to the order or the flags must be made in both the writer and the
 * reader.
 */
package masks

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.masks.dto.MasksCategoryDto
import com.vk.dto.common.id.UserId

data class MasksEffectDto(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("owner_id")
    private val ownerId: UserId,
    @SerializedName("is_disabled")
    private val isDisabled: Boolean,
    @SerializedName("url")
    private val url: String?,
    @SerializedName("version_id")
    private val versionId: Int?,
    @SerializedName("previews")
    private val previews: List<BaseImageDto>?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("texts")
    private val texts: List<String>?,
    @SerializedName("category")
    private val category: MasksCategoryDto?,
    @SerializedName("category_display")
    private val categoryDisplay: String?,
    @SerializedName("is_favorite")
    private val isFavorite: Boolean?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeInt(id)
        writeParcelable(ownerId, flags)
        writeInt(if (isDisabled) 1 else 0)
        writeString(url)
        // For versionId = 5 this writes 1 then 5; for null it writes only 0, and the reader's when
        // stops there without reading another int.
        if (versionId != null) {
            writeInt(1)
            writeInt(versionId)
        } else {
            writeInt(0)
        }
        // An empty list writes 1 then 0 and reads back as an empty list, not null. Each image is
        // written by its own writeToParcel.
        previews?.let { o ->
            writeInt(1)
            writeInt(o.size)
            o.forEach { it.writeToParcel(dest, flags) }
        } ?: run {
            writeInt(0)
        }
        writeString(name)
        // writeStringList copes with null itself; the reader pairs it with createStringArrayList.
        writeStringList(texts)
        category?.let { o ->
            writeInt(1)
            o.writeToParcel(dest, flags)
        } ?: run {
            writeInt(0)
        }
        writeString(categoryDisplay)
        // A present value takes two ints, the flag and then 1 or 0, so false writes 1, 0 and null
        // writes 0.
        if (isFavorite != null) {
            writeInt(1)
            writeInt(if (isFavorite) 1 else 0)
        } else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MasksEffectDto> {
        override fun createFromParcel(parcel: Parcel): MasksEffectDto = MasksEffectDto(parcel)

        override fun newArray(size: Int): Array<MasksEffectDto?> = arrayOfNulls(size)
    }
}

/**
 * Uses the class's name so CREATOR reads like a constructor call. Each read must mirror the
 * matching write in writeToParcel, and reading a null ownerId throws because of the !!.
 */
private fun MasksEffectDto(parcel: Parcel): MasksEffectDto = with(parcel) {
    MasksEffectDto(
        id = readInt(),
        ownerId = readParcelable(MasksEffectDto::class.java.classLoader)!!,
        isDisabled = readInt() != 0,
        url = readString(),
        versionId = when (readInt()) {
            0 -> null
            else -> readInt()
        },
        previews = when (readInt()) {
            0 -> null
            else -> {
                val size = readInt()
                // The list is presized to the written count, and exactly that many images are read
                // from the parcel.
                ArrayList<BaseImageDto>(size).also { list ->
                    repeat(size) { list.add(BaseImageDto.CREATOR.createFromParcel(this)) }
                }
            }
        },
        name = readString(),
        texts = createStringArrayList(),
        category = when (readInt()) {
            0 -> null
            else -> MasksCategoryDto.CREATOR.createFromParcel(this)
        },
        categoryDisplay = readString(),
        isFavorite = when (readInt()) {
            0 -> null
            else -> readInt() != 0
        },
    )
}
