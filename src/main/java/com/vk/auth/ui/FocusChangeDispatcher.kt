/*
 * Handles focus changes by kind. Kind 0 shows the password view's focusIndicator only while the
 * field has focus. Any other kind forwards the view and focus flag to
 * TariffPickerFragment.onTabFocusChanged.
 */
package com.vk.auth.ui

import android.view.View
import games.my.cloud.feature_tariff.picker.TariffPickerFragment

class FocusChangeDispatcher(val kind: Int, val target: Any?) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                target as VkAuthPasswordView
                target.focusIndicator.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
            else -> {
                TariffPickerFragment.onTabFocusChanged(target as TariffPickerFragment, view, hasFocus)
            }
        }
    }
}
