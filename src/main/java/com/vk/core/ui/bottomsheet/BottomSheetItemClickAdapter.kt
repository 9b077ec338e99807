/*
 * Adapts a two-argument lambda to the modal adapter's item click listener, passing on the view and
 * item and dropping the position.
 */
package com.vk.core.ui.bottomsheet

import android.view.View
import com.vk.core.ui.adapter.ModalAdapter

internal class BottomSheetItemClickAdapter(
    val action: (View, MenuBottomSheetAction) -> Unit
) : ModalAdapter.ItemClickListener<MenuBottomSheetAction> {
    override fun onItemClick(view: View, item: MenuBottomSheetAction, position: Int) {
        action(view, item)
    }
}
