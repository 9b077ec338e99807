package com.vk.superapp.browser.ui.discount

class HideLoadingRunnable(
    private val sheet: PersonalDiscountModalBottomSheet
) : hd.a_2 {
    /**
     * Clears the positive button's loading state. ReplenishBalanceLoader passes this in once its
     * request chain is set up.
     */
    override fun run() {
        sheet.positiveView.isLoading = false
    }
}
