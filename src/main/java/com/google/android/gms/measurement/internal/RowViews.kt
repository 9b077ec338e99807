package com.google.android.gms.measurement.internal

import android.util.SparseArray
import android.view.View

/**
 * The views of one list row kept by their ids, as AdapterItem.findReferrer fills them and its bind
 * reads them (the app's own class, not the measurement library's).
 */
class RowViews {
    @JvmField
    val views = SparseArray<View>()
}
