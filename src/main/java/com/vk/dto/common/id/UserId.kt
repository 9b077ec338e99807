/*
 * Wraps a Long user id as a value that compares and hashes by the number alone and travels through
 * Parcels as a single long. The nested adapter converts ids to and from JSON numbers with Gson. It
 * can optionally apply the owner-mode offset in both directions.
 */
package com.vk.dto.common.id

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import kotlin.math.abs

class UserId(val value: Long) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readLong())

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserId) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()

    /**
     * Writes only the long, which matches the Parcel constructor that reads it back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    companion object {
        @JvmField
        val DEFAULT = UserId(0L)

        @JvmField
        val CREATOR: Parcelable.Creator<UserId> = object : Parcelable.Creator<UserId> {
            override fun createFromParcel(source: Parcel): UserId = UserId(source)

            override fun newArray(size: Int): Array<UserId?> = arrayOfNulls(size)
        }
    }

    // In owner mode the stored id is shifted away from zero by Int.MAX_VALUE, keeping its sign.
    class UserIdAdapter(@JvmField val ownerMode: Boolean) : JsonSerializer<UserId>, JsonDeserializer<UserId> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserId? {
            // A JsonNull input yields null instead of an id.
            if (json is JsonNull) return null
            // Outside owner mode, the number becomes the id unchanged.
            val ownerId = json.asLong
            return if (!ownerMode) UserId(ownerId) else {
                val isNegative = ownerId < 0
                val positiveValue = abs(ownerId)

                // Magnitudes below Int.MAX_VALUE cannot carry the offset, so they fail with
                // IllegalStateException.
                check(positiveValue >= Int.MAX_VALUE) { "abs of owner id should be >= MAX_INT" }

                // Example: -2147483657 has magnitude 2147483657; subtracting 2147483647 gives 10,
                // which is restored to -10.
                val ownerValue = positiveValue - Int.MAX_VALUE
                UserId(if (isNegative) -ownerValue else ownerValue)
            }
        }

        override fun serialize(src: UserId?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            // Reverses deserialize: -10 becomes -2147483657 and 10 becomes 2147483657. A null id
            // is written as -1 without any offset.
            val value = src?.value?.let {
                if (!ownerMode) it
                else if (it < 0) it - Int.MAX_VALUE
                else it + Int.MAX_VALUE
            }
                ?: -1L
            return JsonPrimitive(value)
        }
    }
}
