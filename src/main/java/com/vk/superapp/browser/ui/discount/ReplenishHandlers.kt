package com.vk.superapp.browser.ui.discount

import android.net.Uri
import android.widget.Toast
import bridges.SuperappBridges
import io.reactivex.rxjava3.disposables.Disposable
import payments.PaymentErrorInfo

/** Shows the top-up button's progress while [ReplenishBalanceLoader]'s request runs. */
internal class ReplenishLoadingHandler(private val sheet: PersonalDiscountModalBottomSheet) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        sheet.positiveView.isLoading = true
    }
}

/**
 * [ReplenishBalanceLoader]'s answer: the top-up link, or a failure's [PaymentErrorInfo]. The link (or the
 * page the failure names) opens through the links bridge and the sheet closes; a failure naming no page
 * shows its message.
 */
internal class ReplenishSuccessHandler(private val sheet: PersonalDiscountModalBottomSheet) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val context = sheet.context ?: return
        val url = if (result is PaymentErrorInfo) result.url else result as String
        if (url == null) {
            Toast.makeText(context, (result as PaymentErrorInfo).message, Toast.LENGTH_SHORT).show()
            return
        }
        SuperappBridges.getLinksBridge().openUri(context, Uri.parse(url))
        sheet.dismiss()
    }
}
