package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.api.dto.app.WebAppInfo
import com.vk.superapp.browser.R

/**
 * Tells the user how a mini app's purchase ended: done ([Mode.POSITIVE]) or failed
 * ([Mode.NEGATIVE]), naming the app when it is known.
 */
internal class VkOrderResultSheetDialog(private val context: Context) {

    enum class Mode { POSITIVE, NEGATIVE }

    var sheet: ModalBottomSheet? = null

    fun show(app: WebAppInfo?, mode: Mode) {
        val title = if (mode == Mode.POSITIVE) R.string.vk_order_result_positive else R.string.vk_order_result_negative
        sheet = ModalBottomSheet.Builder(context)
            .setTitle(title)
            .setMessage(app?.title)
            .setPositiveButton(R.string.vk_order_result_close) { _ ->
                sheet?.dismiss()
                sheet = null
            }
            .show(TAG)
    }

    private companion object {
        const val TAG = "order_result"
    }
}
