package com.vk.core.ui.adapter

import android.view.View

/**
 * List adapter of the modal sheets; only its item click contract is called here.
 */
class ModalAdapter {

    /**
     * Gets a click on an item of the list, with its view and position.
     */
    interface ItemClickListener<Item> {
        fun onItemClick(view: View, item: Item, position: Int)
    }
}
