/*
 * Wraps a nullable string value in a sealed, stream-parcelable family. The base writes only the
 * value. SidWithHash appends a non-null sid and hash after it, and its creator reads the value,
 * sid and hash in that order. SidOnly reads back just the value, and EmptySid offers a shared
 * instance whose value is null.
 */
package com.vk.auth.validation

import com.vk.core.serialize.Serializer

sealed class SidBase(
    val value: String?
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(value)
    }

    /**
     * Returns zero for every subclass, reporting no special parcel contents.
     */
    override fun describeContents() = 0

    class SidOnly(
        value: String?,
    ) : SidBase(value) {

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<SidOnly> {

                override fun createFromSerializer(s: Serializer) = SidOnly(
                    value = s.readString()
                )

                override fun newArray(i: Int) = arrayOfNulls<SidOnly?>(i)
            }
        }
    }

    class SidWithHash(
        value: String?,
        val sid: String,
        val hash: String
    ) : SidBase(value) {

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<SidWithHash> {

                override fun createFromSerializer(s: Serializer): SidWithHash {
                    val value = s.readString()
                    // The sid and hash are asserted non-null here, while the leading value may be
                    // null.
                    val sid = s.readString()!!
                    return SidWithHash(
                        value = value,
                        sid = sid,
                        hash = s.readString()!!
                    )
                }

                override fun newArray(i: Int) = arrayOfNulls<SidWithHash?>(i)
            }
        }

        /**
         * The base value is written first so that the creator's read order of value, sid and hash
         * holds.
         */
        override fun serializeTo(s: Serializer) {
            super.serializeTo(s)
            s.writeString(sid)
            s.writeString(hash)
        }
    }

    class EmptySid(value: String?) : SidBase(value) {
        companion object {
            @JvmField
            val EMPTY = EmptySid(null)
        }
    }
}
