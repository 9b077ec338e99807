/*
 * Describes why an edit is forbidden, with an optional code (test or ad) and an optional
 * description, both null when Gson finds no field. The Parcel layout is an int flag, then the
 * code's constant name only when the flag is 1, then the description string. writeToParcel and
 * CREATOR.createFromParcel must keep this same order, or the description would be read from the
 * wrong position.
 */
package com.vk.api.generated.video.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoEditForbiddenReasonsDto(
    @SerializedName("code")
    val code: CodeDto? = null,
    @SerializedName("description")
    val description: String? = null,
) : Parcelable {
    enum class CodeDto(
        val value: String,
    ) : Parcelable {
        @SerializedName("test")
        TEST("test"),
        @SerializedName("ad")
        AD("ad");

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CodeDto> = object : Parcelable.Creator<CodeDto> {
                override fun createFromParcel(source: Parcel): CodeDto = CodeDto.valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<CodeDto?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditForbiddenReasonsDto> = object :
                Parcelable.Creator<VideoEditForbiddenReasonsDto> {
            // A leading 0 marks an absent code, 1 a present one
            override fun createFromParcel(source: Parcel): VideoEditForbiddenReasonsDto =
                    VideoEditForbiddenReasonsDto(
                        if (source.readInt() == 0) null else CodeDto.CREATOR.createFromParcel(source),
                        source.readString(),
                    )

            override fun newArray(size: Int): Array<VideoEditForbiddenReasonsDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoEditForbiddenReasonsDto) return false
        if (code != other.code) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        // Nulls count as 0, so code null and description null give 31 * 0 + 0 = 0.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "VideoEditForbiddenReasonsDto(code=$code, description=$description)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag marks whether a code follows, since the enum writes no marker of its own. The
        // let block returns Unit, which is not null, so the elvis branch runs only when code is
        // null.
        code?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // writeString accepts null, so an absent description needs no flag; readString on the
        // reading side returns it as null.
        out.writeString(description)
    }
}
