package com.vk.core.ui.bottomsheet

import android.view.ViewGroup

// Moves the group down by its own height
internal class ContentTranslateLambda(val group: ViewGroup) : () -> Unit {
    override fun invoke() {
        // Height is read when invoked; before layout it is 0 and gives no offset.
        group.translationY = group.height.toFloat()
    }
}
