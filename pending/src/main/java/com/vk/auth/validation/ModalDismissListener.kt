/*
 * Removes a dismissed bottom sheet from the manager's dialogs collection, unless no sheet has been
 * stored yet or the manager's state is 1.
 */
package com.vk.auth.validation

import android.content.DialogInterface
import com.vk.auth.validation.VkPhoneValidationManager.VkPhoneValidationDisposableImpl
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import kotlin.jvm.internal.Ref

internal class ModalDismissListener(
    private val modalBottomSheet: Ref.ObjectRef<ModalBottomSheet?>,
    private val manager: VkPhoneValidationDisposableImpl,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        // The sheet is read from the shared reference only at dismissal time, so it may be
        // assigned after this listener is created.
        val modal = modalBottomSheet.element
        if (modal != null && manager.state != 1)
            (manager.dialogs as MutableCollection<ModalBottomSheet>).remove(modal)
    }
}
