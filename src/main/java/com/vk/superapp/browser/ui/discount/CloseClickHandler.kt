/*
 * Click callback that dismisses the discount sheet, whichever view was clicked.
 */
package com.vk.superapp.browser.ui.discount

import android.view.View

internal class CloseClickHandler(private val sheet: PersonalDiscountModalBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        sheet.dismiss()
    }
}
