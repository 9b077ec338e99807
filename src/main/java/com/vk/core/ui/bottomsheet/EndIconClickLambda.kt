/*
 * Forwards clicks to the sheet's end icon listener, passing ivEndIcon rather than the clicked
 * view.
 */
package com.vk.core.ui.bottomsheet

import android.view.View

internal class EndIconClickLambda(val sheet: BottomSheetContainer) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.endIconClickListener?.invoke(sheet.ivEndIcon)
    }
}
