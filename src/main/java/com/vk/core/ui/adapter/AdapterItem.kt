/*
 * Abstract binder that finds a RowViews holder for a view and then fills it with a payload.
 */
package com.vk.core.ui.adapter

import android.view.View

import com.google.android.gms.measurement.internal.RowViews

abstract class AdapterItem<Item> {
    abstract fun findReferrer(view: View): RowViews
    abstract fun bind(item: RowViews, payload: Item)
    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun bindWithFlag(referrer: RowViews, payload: Any?, isInsideDecorContainer: Boolean) {}
}
