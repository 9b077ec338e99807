package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The phone number row, written from its listeners (PhoneFocusListener, DigitsInsertAction): the number
 * field, and the callbacks told when it gains or loses focus. The row shows itself activated while focused.
 */
class VkAuthPhoneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val phoneEditText = EditText(context)

    val focusChangeListeners = mutableListOf<(Boolean) -> Unit>()

    init {
        addView(phoneEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        phoneEditText.onFocusChangeListener = PhoneFocusListener(this)
    }

    fun updateFocusState(hasFocus: Boolean) {
        isActivated = hasFocus
    }
}
