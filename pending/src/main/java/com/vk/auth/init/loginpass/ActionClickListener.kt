/*
 * Dispatches a dialog button press by type: it runs a required action, runs an optional action if
 * one is present, or looks up an item in an IdentityFragment's identityData and hands it to that
 * fragment's resultCallback.
 */
package com.vk.auth.init.loginpass

import android.content.DialogInterface
import com.vk.superapp.browser.internal.ui.identity.fragments.IdentityFragment

// type 0: required action, type 1: optional action, otherwise target is an IdentityFragment
class ActionClickListener(
    private val type: Int,
    private val target: Any?
) : DialogInterface.OnClickListener {

    /**
     * The no-argument form is type 1 with no target, so a press does nothing.
     */
    constructor() : this(1, null)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as (() -> Unit)?)?.invoke()
            else -> {
                val fragment = target as IdentityFragment
                // When identityData is null, item is null and onResult still receives null.
                val item = fragment.identityData?.findItem(fragment.itemId, fragment.type)
                fragment.resultCallback.onResult(item)
            }
        }
    }
}
