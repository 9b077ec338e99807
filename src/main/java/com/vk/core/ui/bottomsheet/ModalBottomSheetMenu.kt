package com.vk.core.ui.bottomsheet

import android.content.Context

/**
 * A bottom-sheet menu: a picked action reaches onItemClick, a sheet closed without a pick onCancel.
 * [menuId] is the value its subclasses hand in; nothing reads it.
 */
abstract class ModalBottomSheetMenu(val menuId: Int) {

    var sheet: ModalBottomSheet? = null

    abstract fun onItemClick(context: Context?, item: MenuBottomSheetAction)

    open fun onCancel() {}

    fun onItemSelected(context: Context, item: MenuBottomSheetAction) {
        onItemClick(context, item)
    }
}
