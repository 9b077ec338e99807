package com.vk.auth.ui.checkaccess

import android.view.View
import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks

/**
 * A click on a selection list's row. Written from its one caller, the method list's restore row
 * (`VerificationTypeAdapter`, kind 2, the only kind any file names): restore is the method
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
