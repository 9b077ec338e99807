/*
 * Dialog button listener whose effect depends on mode: 0 runs an optional callback, and any other
 * mode releases a phone validation view's presenter. The pressed button index is ignored.
 */
package com.vk.auth.base

import android.content.DialogInterface
import com.vk.auth.validation.internal.PhoneValidationView
import kotlin.jvm.functions.Function0

class DialogClickListener(
    @JvmField val mode: Int,
    @JvmField val target: Any?
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (mode) {
            0 -> {
                // A null target in mode 0 makes the click do nothing.
                val function0 = target as Function0<*>?
                if (function0 != null) {
                    function0.invoke()
                }
                return
            }
            else -> {
                // Here target must be a non-null PhoneValidationView, or the cast throws.
                val validationView = target as PhoneValidationView
                validationView.presenter.release()
                return
            }
        }
    }
}
