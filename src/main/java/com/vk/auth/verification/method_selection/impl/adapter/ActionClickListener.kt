package com.vk.auth.verification.method_selection.impl.adapter

import android.view.View
import androidx.fragment.app.DialogFragment
import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks
import com.vk.auth.verification.method_selection.api.VerificationMethodItem
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorMapper
import com.vk.core.ui.bottomsheet.internal.ModalController

/**
 * With kind 0, target is the method callbacks and payload a VerificationType. Any other kind
 * treats target as a ModalController and payload as the dialog to dismiss. A mismatched pair
 * throws a cast exception only on click.
 *
 * Kind 0 is the method list's row click ([VerificationTypeAdapter]); kind 1 is the sheet buttons'
 * click, [ModalController.adapterCallback]. A button's alternate stage is the controller's
 * `positiveAltConfig`/`negativeAltConfig`; after that stage the flag declared beside it
 * (`positiveDismissOnClick`/`negativeDismissOnClick`) sends the button back to its main text.
 * Nothing here sets those flags, so the alternate stage closes a full-width sheet.
 */
internal class ActionClickListener<T>(
    val target: T,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val tag = payload as VerificationMethodItem.DetailedMethodItem
                (target as MethodSelectionCallbacks?)?.onMethodSelected(MethodSelectorMapper.map(tag))
            }
            else -> {
            val target = target as ModalController
            val boundDialog = payload as DialogFragment

            // Each button's tag holds its current stage. A press runs that stage's config, then
            // either moves the button to the next stage or, for full-width controllers, dismisses.
            if (v == target.btnPositive) {
                when (target.btnPositive.tag) {
                    -1 -> {
                        target.positiveConfig?.onButtonClick(-1)
                        if (target.positiveAltConfig == null) {
                            if (target.fullWidth) {
                                // Unlike the other branches, this dismissal does not throw after
                                // the dialog state is saved.
                                boundDialog.dismissAllowingStateLoss()
                            }
                        } else {
                            // With a title config present, the positive button advances to stage
                            // -4 instead of closing.
                            target.setButtonText(-4)
                        }
                    }
                    -4 -> {
                        target.positiveAltConfig?.onButtonClick(-4)
                        if (target.positiveDismissOnClick) {
                            target.setButtonText(-1)
                        } else if (target.fullWidth) {
                            boundDialog.dismiss()
                        }
                    }
                }
            } else if (v == target.btnNegative) {
                when (target.btnNegative.tag) {
                    -2 -> {
                        target.negativeConfig?.onButtonClick(-2)
                        if (target.negativeAltConfig == null) {
                            if (target.fullWidth) {
                                boundDialog.dismiss()
                            }
                        } else {
                            target.setButtonText(-5)
                        }
                    }
                    -5 -> {
                        target.negativeAltConfig?.onButtonClick(-5)
                        if (target.negativeDismissOnClick) {
                            target.setButtonText(-2)
                        } else if (target.fullWidth) {
                            boundDialog.dismiss()
                        }
                    }
                }
            } else if (v == target.btnMore) {
                target.moreConfig?.onButtonClick(-3)
                if (target.fullWidth) {
                    boundDialog.dismiss()
                }
            }
         }
        }
    }
}
