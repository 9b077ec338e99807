/*
 * Rx Action that clears the loading state of the sheet's positive button.
 */
package com.vk.superapp.browser.ui.discount

import io.reactivex.rxjava3.functions.Action

class HideLoadingRunnable(
    private val sheet: PersonalDiscountModalBottomSheet
) : Action {
    override fun run() {
        sheet.positiveView.isLoading = false
    }
}
