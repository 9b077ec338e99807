/*
 * Holds an optional config id and version that Gson maps from JSON, and that Android passes
 * between components as a Parcelable. Each nullable Int is written as a presence flag, followed by
 * the value only when the value is present. createFromParcel reads the same fields in the same
 * order, so the two methods must change together.
 */
package stickers.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickersImageConfigContextDto(
    @SerializedName("config_id")
    val configId: Int? = null,
    @SerializedName("version")
    val version: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks null and no value follows. For example, configId 7 writes 1 then 7, while
        // a null configId writes just 0.
        if (configId == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(configId!!)
        }
        if (version == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(version!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<stickers.dto.StickersImageConfigContextDto> {
            override fun createFromParcel(input: Parcel): stickers.dto.StickersImageConfigContextDto {
                return stickers.dto.StickersImageConfigContextDto(
                    configId = if (input.readInt() == 0) {
                        null
                    }
                    else {
                        input.readInt()
                    },
                    version = if (input.readInt() == 0) {
                        null
                    }
                    else {
                        input.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<stickers.dto.StickersImageConfigContextDto?> {
                return Array(size) { null }
            }
        }
    }
}
