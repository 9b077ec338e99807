/*
 * Swaps the birthday field's hint as focus changes and, when the date is complete or the field is
 * unfocused, shows any error queued in the fragment.
 */
package com.vk.auth.entername

import android.view.View
import com.vk.core.extensions.show
import games.my.cloud.R

class BirthdayFocusListener(val fragment: EnterProfileFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val hintResId = if (hasFocus) R.string.vk_birthday_hint_focused else R.string.vk_birthday_hint
        fragment.birthDayView.setHint(hintResId)
        val birthDayError = fragment.birthDayError
        // A pending error is shown once the date is complete or the field has lost focus
        if (fragment.birthDayView.text?.length == 10 || !fragment.birthDayView.isFocused) {
            if (birthDayError != null) {
                fragment.birthDayView.setErrorState(true)
                fragment.birthDayErrorView.setText(birthDayError.textId)
                fragment.birthDayErrorView.show()
                // The error is consumed here so the next focus change does not show the same error
                // again.
                fragment.birthDayError = null
            }
        }
    }
}
