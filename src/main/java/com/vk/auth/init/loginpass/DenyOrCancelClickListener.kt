/*
 * Runs a deny-or-cancel action on a dialog button press, with a private type choosing strict or
 * lenient handling of a missing action.
 */
package com.vk.auth.init.loginpass

import android.content.DialogInterface

class DenyOrCancelClickListener private constructor(
    private val type: Int,
    private val denyOrCancelAction: (() -> Unit)?
) : DialogInterface.OnClickListener {

    /**
     * Type 1 with no action: a press does nothing.
     */
    constructor() : this(1, null)

    /**
     * Type 0 stores a non-null action that every press invokes through !!.
     */
    constructor(denyOrCancelAction: () -> Unit) : this(0, denyOrCancelAction)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> denyOrCancelAction!!.invoke()
            else -> denyOrCancelAction?.invoke()
        }
    }
}
