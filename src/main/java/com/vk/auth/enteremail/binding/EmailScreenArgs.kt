/*
 * Carries the email screen's session id, email, auto-submit flag and optional bounds across a
 * Parcel. Each nullable Int is written as a 0 or 1 marker, followed by the value only when it is
 * present, so 5 becomes 1,5 and null becomes 0.
 */
package com.vk.auth.enteremail.binding

import android.os.Parcel
import android.os.Parcelable

internal class EmailScreenArgs(
    val sid: String,
    val email: String,
    val autoSubmit: Boolean,
    val minValue: Int?,
    val maxValue: Int?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sid)
        writeString(email)
        writeInt(if (autoSubmit) 1 else 0)
        if (minValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(minValue)
        }
        if (maxValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maxValue)
        }
    }

    internal companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailScreenArgs> {
            override fun createFromParcel(source: Parcel) = source.run {
                // Named arguments are evaluated in the order written, so the reads follow the
                // write order in writeToParcel. A null string here throws NullPointerException.
                EmailScreenArgs(
                    sid = readString()!!,
                    email = readString()!!,
                    autoSubmit = readInt() != 0,
                    minValue = if (readInt() == 0) null else readInt(),
                    maxValue = if (readInt() == 0) null else readInt(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EmailScreenArgs?>(size)
        }
    }
}
