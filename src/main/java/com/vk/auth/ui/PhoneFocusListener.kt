/*
 * On a focus change, updates the phone view's own focus state first. It then notifies each
 * registered listener in list order with the same flag.
 */
package com.vk.auth.ui

import android.view.View

class PhoneFocusListener(val phoneView: VkAuthPhoneView) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        phoneView.updateFocusState(hasFocus)
        phoneView.focusChangeListeners.forEach { it.invoke(hasFocus) }
    }
}
