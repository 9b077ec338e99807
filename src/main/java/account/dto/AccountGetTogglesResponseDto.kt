/*
 * Holds a version number, a list of toggle entries and optional A/B test names from Gson, and
 * carries them through a Parcel. The list goes first as its size followed by each entry's own
 * parcel form, then the version, then the string list. The creator reads in that sequence into
 * locals and then calls the constructor, whose parameter order differs.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountGetTogglesResponseDto(
    @SerializedName("version")
    val version: Int,
    @SerializedName("toggles")
    val toggles: List<ClassDeserializer>,
    @SerializedName("ab_tests")
    val abTests: List<String>?
) : Parcelable {
    // Hash and text start with the toggles, not with the constructor's first parameter
    override fun hashCode(): Int {
        var result = toggles.hashCode()
        result = result * 31 + version.hashCode()
        result = result * 31 + (abTests?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AccountGetTogglesResponseDto(toggles=$toggles, version=$version, abTests=$abTests)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size followed by the items, without per-item null markers
        dest.writeInt(toggles.size)
        for (toggle in toggles) {
            toggle.writeToParcel(dest, flags)
        }
        dest.writeInt(version)
        // writeStringList writes -1 for a null list, and createStringArrayList turns that back
        // into null, so abTests keeps its nullability.
        dest.writeStringList(abTests)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountGetTogglesResponseDto> = object :
            Parcelable.Creator<AccountGetTogglesResponseDto> {
            override fun createFromParcel(parcel: Parcel): AccountGetTogglesResponseDto {
                // The stored count sets both the capacity and the loop. For example, a size of 3
                // makes three nested createFromParcel calls before version is read.
                val size = parcel.readInt()
                val toggles = ArrayList<ClassDeserializer>(size)
                for (i in 0 until size) {
                    toggles.add(ClassDeserializer.CREATOR.createFromParcel(parcel))
                }
                val version = parcel.readInt()
                val abTests = parcel.createStringArrayList()
                return AccountGetTogglesResponseDto(
                    version,
                    toggles,
                    abTests
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AccountGetTogglesResponseDto>(size)
        }
    }
}
