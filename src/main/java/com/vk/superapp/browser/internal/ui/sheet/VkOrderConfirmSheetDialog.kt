package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.R

/**
 * Asks the user to confirm a mini app's order: what is bought for how much, the balance, and, when
 * the order allows it, an auto-buy checkbox. Confirming hands [ConfirmCallback.onResult] the
 * checkbox state (null without a checkbox); leaving the sheet otherwise is [ConfirmCallback.onDismiss].
 */
internal class VkOrderConfirmSheetDialog(
    private val context: Context,
    val callback: ConfirmCallback
) {

    interface ConfirmCallback {
        fun onDismiss()

        fun onResult(bool: Boolean?)
    }

    class ConfirmOptions(val hasCheckBox: Boolean, val isChecked: Boolean)

    class ConfirmModel(val info: String, val balance: String, val imageUrl: String?, val options: ConfirmOptions?)

    var sheet: ModalBottomSheet? = null

    fun show(model: ConfirmModel) {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_order_confirm_sheet, null, false)
        view.findViewById<TextView>(R.id.vk_order_confirm_info)!!.text = model.info
        view.findViewById<TextView>(R.id.vk_order_confirm_balance)!!.text = model.balance
        val checkBox = view.findViewById<AppCompatCheckBox>(R.id.vk_order_confirm_auto_buy)!!
        val options = model.options
        checkBox.visibility = if (options?.hasCheckBox == true) View.VISIBLE else View.GONE
        checkBox.isChecked = options?.isChecked == true
        view.findViewById<Button>(R.id.vk_order_confirm_button)!!.setOnClickListener(ConfirmButtonListener(options, this, checkBox))
        sheet = ModalBottomSheet.Builder(context)
            .setView(view)
            .setOnCancelListener { callback.onDismiss() }
            .show(TAG)
    }

    private companion object {
        const val TAG = "order_confirm"
    }
}
