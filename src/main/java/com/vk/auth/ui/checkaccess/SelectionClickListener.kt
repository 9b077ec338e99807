package com.vk.auth.ui.checkaccess

import android.view.View
import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks

/**
 * A click on a selection list's row. Its one caller is the method list's restore row
 * (`VerificationTypeAdapter`, kind 2): restore is the method
 * callbacks' way back, [MethodSelectionCallbacks.onBackClick].
 */
internal class SelectionClickListener(
    private val kind: Int,
    private val target: MethodSelectionCallbacks?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        target?.onBackClick()
    }
}
