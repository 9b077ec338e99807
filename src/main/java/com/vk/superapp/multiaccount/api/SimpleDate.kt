/*
 * Day, month and year triple that is parsed from dot-separated text, printed back in zero-padded
 * form, converted to JSON, and carried through a Parcel as three ints written in a fixed order
 * that CREATOR reads back the same way. Equality and hashing use all three fields, so parsed and
 * unparceled copies compare equal.
 */
package com.vk.superapp.multiaccount.api

import android.os.Parcel
import android.os.Parcelable
import com.vk.core.util.JsonConvertible
import org.json.JSONObject

class SimpleDate(
    val dayOfMonth: Int,
    val month: Int,
    val year: Int
) : Parcelable, JsonConvertible {
    object Parser {
        fun parse(dateString: String): SimpleDate {
            // Any part that is not an integer, and any missing part, becomes -1. For example,
            // "5.x" yields day 5, month -1, year -1. Parts beyond the third are ignored.
            return dateString.split(".")
                .map { it.toIntOrNull() ?: -1 }
                .let {
                    SimpleDate(
                        dayOfMonth = it.getOrElse(0) { -1 },
                        month = it.getOrElse(1) { -1 },
                        year = it.getOrElse(2) { -1 }
                    )
                }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleDate) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (month != other.month) return false
        return year == other.year
    }

    override fun hashCode(): Int {
        var result = dayOfMonth
        result = 31 * result + month
        result = 31 * result + year
        return result
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order must match createFromParcel: day, then month, then year.
        dest.writeInt(dayOfMonth)
        dest.writeInt(month)
        dest.writeInt(year)
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            put("dayOfMonth", dayOfMonth)
            put("month", month)
            put("year", year)
        }
    }

    override fun toString(): String {
        // Only values below 10 get a leading zero, so -1 prints as "0-1". Day 5, month 12 and year
        // 99 give "05.12.99".
        val dayString = if (dayOfMonth >= 10) dayOfMonth else "0$dayOfMonth"
        val monthString = if (month >= 10) month else "0$month"
        return "${dayString}.${monthString}.${year}"
    }

    companion object {
        val UNSET = SimpleDate(
            dayOfMonth = -1,
            month = -1,
            year = -1
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SimpleDate> = object : Parcelable.Creator<SimpleDate> {
            override fun createFromParcel(source: Parcel): SimpleDate = SimpleDate(
                dayOfMonth = source.readInt(),
                month = source.readInt(),
                year = source.readInt()
            )

            override fun newArray(size: Int): Array<SimpleDate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
