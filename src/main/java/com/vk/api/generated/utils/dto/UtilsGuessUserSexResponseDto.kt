/*
 * Wraps one sex value that Gson reads from the "sex" field, with undefined, female and male as the
 * choices, and lets it be sent through a Parcel. The response adds nothing of its own to the
 * Parcel: writeToParcel passes the Parcel to the enum, which writes its constant name.
 * createFromParcel reads it back through the enum's CREATOR, so both sides rely on the same single
 * string.
 */
package com.vk.api.generated.utils.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UtilsGuessUserSexResponseDto(
    @SerializedName("sex")
    val sex: SexDto,
) : Parcelable {
    enum class SexDto(
        val value: String,
    ) : Parcelable {
        @SerializedName("undefined")
        UNDEFINED("undefined"),
        @SerializedName("female")
        FEMALE("female"),
        @SerializedName("male")
        MALE("male");

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SexDto> = object : Parcelable.Creator<SexDto> {
                // valueOf throws if the stored string is not one of the three constant names, and
                // the !! throws if the string is null.
                override fun createFromParcel(source: Parcel): SexDto = SexDto.valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<SexDto?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtilsGuessUserSexResponseDto> = object :
                Parcelable.Creator<UtilsGuessUserSexResponseDto> {
            override fun createFromParcel(source: Parcel): UtilsGuessUserSexResponseDto =
                    UtilsGuessUserSexResponseDto(SexDto.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<UtilsGuessUserSexResponseDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UtilsGuessUserSexResponseDto) return false
        // Equality and hashCode depend only on sex, the single field.
        return sex == other.sex
    }

    override fun hashCode(): Int = sex.hashCode()

    override fun toString(): String = "UtilsGuessUserSexResponseDto(sex=$sex)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        sex.writeToParcel(out, flags)
    }
}
