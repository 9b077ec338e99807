package com.vk.auth.entername

import android.text.InputFilter
import android.text.Spanned
import com.vk.superapp.multiaccount.api.SimpleDate

class BirthdayInputFilter(val fragment: EnterProfileFragment) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val currentLength = dest.length

        // The edit is accepted only if the text stays within 10 characters, or if previousText
        // still holds an earlier entry.
        if (source.length + currentLength <= 10 || fragment.previousText.isNotEmpty()) {
            // A deletion while previousText is set resets the date, rewrites the field as the
            // stored birthday minus its last character, and disables continue.
            if (source.isEmpty() && fragment.previousText.isNotEmpty()) {
                val text = fragment.birthday.toString().dropLast(1)
                fragment.birthday = SimpleDate.UNSET
                fragment.previousText = ""
                fragment.birthDayView.setText(text)
                fragment.birthDayView.setSelection(text.length)
                fragment.continueButton?.isEnabled = false
            } else if (source.isNotEmpty() && fragment.previousText.isNotEmpty() && source.length != fragment.previousText.length) {
                return ""
            } else {
                // At separator positions a typed digit gets a leading dot, a typed dot is kept alone
                val positions = EnterProfileFragment.dotAllowedPositions.value
                if (source.isNotEmpty() && positions.contains(dstart) && source[0] != '.' && source[0].isDigit()) {
                    return ".$source"
                }
                if (source.isNotEmpty() && positions.contains(dstart) && source[0] == '.') {
                    return "."
                }
                if (source.isEmpty() || source[0].isDigit()) {
                    return source
                }
            }
        }
        // Over-length or non-digit input ends here and is discarded.
        return ""
    }
}
