/*
 * Item click handler that reports the selection to the menu at once and then dismisses the menu's
 * sheet after the platform short animation time, clearing the menu's reference to it.
 */
package com.vk.core.ui.bottomsheet

import android.content.Context
import android.view.View

internal class ModalBottomSheetMenuItemClickListener(
    private val menu: ModalBottomSheetMenu,
    private val context: Context
) : (View, MenuBottomSheetAction) -> Unit {

    override fun invoke(view: View, item: MenuBottomSheetAction) {
        onClick(view, item)
    }

    fun onClick(view: View, item: MenuBottomSheetAction) {
        val viewContext = view.context
        menu.onItemSelected(viewContext, item)
        // The sheet is read only when the delay ends, so if it was cleared meanwhile, the null
        // check skips dismiss; the delay is given in milliseconds.
        view.postDelayed(
            {
                menu.sheet?.dismiss()
                menu.sheet = null
            },
            context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        )
    }
}
