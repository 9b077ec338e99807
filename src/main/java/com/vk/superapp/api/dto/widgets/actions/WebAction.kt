/*
 * Base type for parcelable widget actions: each subclass supplies type and writes its own fields,
 * since the base writeToParcel writes nothing.
 */
package com.vk.superapp.api.dto.widgets.actions

import android.os.Parcel
import android.os.Parcelable

abstract class WebAction : Parcelable {
    abstract val type: String

    /**
     * Stays false unless a subclass overrides it.
     */
    open val availability: Boolean = false

    private val returnValue by lazy {
        (this as? IntValuedAction)?.takeIf { it.hasValue() }?.value()?.toInt()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * Final, so every action reports no special contents such as file descriptors.
     */
    final override fun describeContents(): Int {
        return 0
    }
}
