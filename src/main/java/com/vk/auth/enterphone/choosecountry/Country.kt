package com.vk.auth.enterphone.choosecountry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A country of the phone entry: its id, dialling code (without "+"), ISO code and shown name,
 * as the countries list of the assets gives them.
 */
@Parcelize
data class Country(
    val id: Int,
    val code: String,
    val isoCode: String,
    val name: String
) : Parcelable {

    /** What the phone field of this country starts with: its dialling code. */
    val defaultPhone: String
        get() = "+$code"

    companion object {
        /** Used when neither the SIM's or locale's country nor Russia is in the list. */
        @JvmField
        val DEFAULT = Country(1, "7", "RU", "Russia")
    }
}
