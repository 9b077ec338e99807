/*
 * Click callback that forwards any click to the sheet's handleButtonClick.
 */
package com.vk.superapp.browser.ui.discount

import android.view.View

internal class ButtonClickHandler(val sheet: PersonalDiscountModalBottomSheet) : Function1<View, Unit> {
    override fun invoke(it: View) {
        sheet.handleButtonClick()
    }
}
