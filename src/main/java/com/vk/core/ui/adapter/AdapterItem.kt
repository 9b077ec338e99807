package com.vk.core.ui.adapter

import android.view.View

import com.google.android.gms.measurement.internal.x0_2

abstract class AdapterItem<Item> {
    abstract fun findReferrer(view: View): x0_2
    abstract fun bind(item: x0_2, payload: Item)
    /**
     * Optional hook; the default does nothing, so overriding is not required.
     */
    open fun bindWithFlag(referrer: x0_2, payload: Any?, isInsideDecorContainer: Boolean) {}
}
