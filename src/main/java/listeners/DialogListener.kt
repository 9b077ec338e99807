package listeners

import com.vk.core.ui.bottomsheet.ModalBottomSheet

/**
 * Told when a modal sheet's dialog is shown.
 */
fun interface DialogListener {
    fun onShow(sheet: ModalBottomSheet)
}
