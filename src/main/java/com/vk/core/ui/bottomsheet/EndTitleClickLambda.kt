/*
 * Forwards clicks to the sheet's end title listener, passing endTitle rather than the clicked
 * view.
 */
package com.vk.core.ui.bottomsheet

import android.view.View

internal class EndTitleClickLambda(val sheet: BottomSheetContainer) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.endTitleClickListener?.invoke(sheet.endTitle)
    }
}
