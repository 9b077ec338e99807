/*
 * Describes one verification method, whose five fields are all nullable and filled by Gson from
 * JSON. It is used as an item of the methods response and is parceled field by field. The parcel
 * order is: name, then a flag and priority, then a flag and timeout, then info, then a flag and
 * canFallback stored as 0 or 1. The two strings rely on writeString's own null marking. CREATOR
 * reads back in the same order, so changing the writer means changing the reader the same way.
 */
package app.ecosystem.dto

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class EcosystemVerificationMethodDto(@SerializedName(value = "can_fallback")
                                          val canFallback: Boolean?,
                                          @SerializedName(value = "priority")
                                          val priority: Int?,
                                          @SerializedName(value = "timeout")
                                          val timeout: Int?,
                                          @SerializedName(value = "name")
                                          val name: String?,
                                          @SerializedName(value = "info")
                                          val info: String?) : Parcelable {
    /**
     * Every field starts as null, so writeToParcel emits just a null flag for each number and for
     * the boolean.
     */
    constructor() : this(
        canFallback = null,
        priority = null,
        timeout = null,
        name = null,
        info = null,
    )

    override fun describeContents(): Int = 0

    /**
     * A null field adds 0, so an instance whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = result * 31 + (priority?.hashCode() ?: 0)
        result = result * 31 + (timeout?.hashCode() ?: 0)
        result = result * 31 + (info?.hashCode() ?: 0)
        return result * 31 + (canFallback?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "EcosystemVerificationMethodDto(name=$name, priority=$priority, timeout=$timeout, info=$info, canFallback=$canFallback)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values: 0 marks null, 1 is followed by the value
        out.writeString(name)
        // For example, a priority of 5 writes 1 and then 5, while a null priority writes only 0.
        // The reader then takes one int, or two.
        if(priority == null) out.writeInt(0)
        else {
          out.writeInt(1)
          out.writeInt(priority)
        }
        if(timeout == null) out.writeInt(0)
        else {
          out.writeInt(1)
          out.writeInt(timeout)
        }
        out.writeString(info)
        if(canFallback == null) out.writeInt(0)
        else {
          out.writeInt(1)
          // The boolean is stored as an int, and CREATOR turns any non-zero value back into true.
          out.writeInt(if (canFallback) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EcosystemVerificationMethodDto> = object : Parcelable.Creator<EcosystemVerificationMethodDto> {
            // The named arguments are evaluated in the order written, which matches the parcel
            // layout. Because priority and timeout are both ints, swapping these two reads would
            // mix up their values without any error.
            override fun createFromParcel(parcel: Parcel): EcosystemVerificationMethodDto = EcosystemVerificationMethodDto(
                name = parcel.readString(),
                priority = parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                timeout = parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                info = parcel.readString(),
                canFallback = parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 }
            )

            override fun newArray(size: Int): Array<EcosystemVerificationMethodDto?> = arrayOfNulls(size)
        }
    }
}
