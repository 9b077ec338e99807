package com.vk.core.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.doWhenNotComputingLayout(action: () -> Unit) {
   // Either runs the action immediately or defers it until the layout is done.
   if (isComputingLayout) post(DeferredActionRunnable(this, 0, action)) else action()
}
