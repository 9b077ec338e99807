/*
 * Holds an optional success flag and an optional list of error entries mapped by Gson. It provides
 * value equality and a Parcelable form that nests each error's own parcel layout. Both fields are
 * nullable, so each is written behind a presence int that createFromParcel checks before reading
 * any further.
 */
package ads.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AdsRetargetingHitDto(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("errors")
    private val errors: List<AdsRetargetingHitResultErrorsDto>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsRetargetingHitDto) return false

        if (success != other.success) return false
        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = 31 * result + (errors?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AdsRetargetingHitDto(success=$success, errors=$errors)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, success=false writes 1 then 0, while a null success writes only 0.
            out.writeInt(if (success) 1 else 0)
        }
        if (errors == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size follows the presence marker so the reader can size the list. Each error
            // writes its fields inline rather than as a typed parcelable, so it must be read back
            // through AdsRetargetingHitResultErrorsDto.CREATOR, as the loop below does.
            out.writeInt(errors.size)
            for (item in errors) {
                item.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AdsRetargetingHitDto> {
        override fun createFromParcel(parcel: Parcel): AdsRetargetingHitDto {
            return AdsRetargetingHitDto(
                success = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                errors = when (parcel.readInt()) {
                    // A zero marker yields null, which stays distinct from an empty list; an empty
                    // list is written as 1 then 0.
                    0 -> null
                    else -> parcel.readInt().let { size ->
                        ArrayList<AdsRetargetingHitResultErrorsDto>(size).apply {
                            repeat(size) {
                                add(AdsRetargetingHitResultErrorsDto.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AdsRetargetingHitDto?> = arrayOfNulls(size)
    }
}
