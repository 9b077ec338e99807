package com.vk.core.ui.bottomsheet.internal

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The sheet's positive, negative and "more" buttons. Each button's tag holds the text it shows
 * (-1/-2 main, -4/-5 alternate; "more" has none): a press runs that text's listener, then the
 * button switches to its alternate text when it has one, or the sheet closes when the controller
 * is full width.
 */
internal class ModalButtonClickListener(
    private val controller: ModalController,
    private val dialog: DialogFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (v.tag) {
            -1 -> {
                controller.positiveConfig?.onButtonClick(-1)
                if (controller.positiveAltConfig != null) controller.setButtonText(-4)
                else if (controller.fullWidth) dialog.dismissAllowingStateLoss()
            }
            -4 -> {
                controller.positiveAltConfig?.onButtonClick(-4)
                if (controller.fullWidth) dialog.dismiss()
            }
            -2 -> {
                controller.negativeConfig?.onButtonClick(-2)
                if (controller.negativeAltConfig != null) controller.setButtonText(-5)
                else if (controller.fullWidth) dialog.dismiss()
            }
            -5 -> {
                controller.negativeAltConfig?.onButtonClick(-5)
                if (controller.fullWidth) dialog.dismiss()
            }
            else -> {
                controller.moreConfig?.onButtonClick(-3)
                if (controller.fullWidth) dialog.dismiss()
            }
        }
    }
}
