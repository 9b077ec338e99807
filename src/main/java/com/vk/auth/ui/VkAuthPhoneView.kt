package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.auth.enterphone.choosecountry.Country

/**
 * The phone number row that PhoneFocusListener and DigitsInsertAction use: the number
 * field, and the callbacks told when it gains or loses focus. The row shows itself activated while focused.
 */
class VkAuthPhoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The picked country's dialling code, before the number. */
    val countryView = TextView(context)

    val phoneEditText = EditText(context)

    /** While set, focus changes do not change how the row shows. */
    var ignoreFocus = false

    val focusChangeListeners = mutableListOf<(Boolean) -> Unit>()

    init {
        addView(countryView)
        addView(phoneEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        phoneEditText.onFocusChangeListener = PhoneFocusListener(this)
    }

    fun updateFocusState(hasFocus: Boolean) {
        if (!ignoreFocus) isActivated = hasFocus
    }

    fun setCountry(country: Country) {
        countryView.text = country.defaultPhone
    }
}
