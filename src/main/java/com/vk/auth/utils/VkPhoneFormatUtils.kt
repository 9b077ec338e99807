/*
 * Formats phones with a libphonenumber as-you-type formatter and splits a phone into its matching
 * country and remaining digits. Formatting first applies the mode's prefix replacement, then feeds
 * digits and '+' to the formatter one at a time.
 */
package com.vk.auth.utils

import android.content.Context
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.util.PhoneNumberUtilProvider
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter

object VkPhoneFormatUtils {

    fun formatPhoneNumber(
        context: Context,
        phone: String,
        formatter: AsYouTypeFormatter = PhoneNumberUtilProvider.get(context).getAsYouTypeFormatter(""),
        allowInvalidInput: Boolean = false,
        mode: PhoneFormatterMode = PhoneFormatterMode.DEFAULT
    ): String {
        // In RUSSIAN_SPECIFIC, the first code that prefixes the phone ("7" is tried before "8")
        // is replaced by "+7", that prefix only; DEFAULT leaves the phone unchanged.
        val parsedPhone = mode.countryCodes.firstOrNull { phone.startsWith(it) }?.let { replacement ->
            phone.replaceFirst(
                oldValue = replacement,
                newValue = mode.replaceWith,
            )
        } ?: phone
        // Holds the latest formatter output, so a phone without digits or '+' returns empty, not
        // the input.
        var formattedPhone = ""
        try {
            for (digit in parsedPhone) {
                if (digit.isDigit() || digit == '+') {
                    // Other characters are skipped; if inputDigit throws or returns null, the
                    // prefix-replaced phone returns unformatted, e.g. "8 916" becomes "+7 916" in
                    // RUSSIAN_SPECIFIC.
                    formattedPhone = try {
                        formatter.inputDigit(digit)
                    } catch (e: Throwable) {
                        null
                    } ?: return parsedPhone
                }
            }
        } finally {
            // Clearing happens on every exit, fallback included, but only with allowInvalidInput;
            // otherwise a passed-in formatter keeps its state.
            if (allowInvalidInput) {
                try {
                    formatter.clear()
                } catch (e: Throwable) {
                    null
                }
            }
        }
        return formattedPhone
    }

    fun findCountryByPhone(
        phone: String,
        countries: Collection<Country>
    ): Pair<Country?, String> {

        // Of codes prefixing the digits-only phone the longest wins, first on ties: codes "1" and
        // "1242" with "+1 242 555" give "1242" and "555"; no match returns null with all digits.
        val phoneNormalized = PhoneNumberUtil.normalizeDigitsOnly(phone)
        val containsCountries = countries.filter { phoneNormalized.startsWith(it.code) }
        val finderCountries = containsCountries.maxByOrNull { it.code.length }
        val normalizePhone = finderCountries?.let {
            phoneNormalized.substring(startIndex = it.code.length)
        } ?: phoneNormalized

        return Pair(finderCountries, normalizePhone)
    }

    enum class PhoneFormatterMode(
        val countryCodes: List<String>,
        val replaceWith: String
    ) {
        DEFAULT(
            countryCodes = emptyList(),
            replaceWith = "",
        ),
        RUSSIAN_SPECIFIC(
            countryCodes = listOf("7", "8"),
            replaceWith = "+7",
        ),
    }
}
