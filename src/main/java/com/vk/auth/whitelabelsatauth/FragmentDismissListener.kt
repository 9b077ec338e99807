/*
 * Closes the fragment's screen through closeScreen whenever the dialog it listens to is dismissed,
 * however it was dismissed.
 */
package com.vk.auth.whitelabelsatauth

import android.content.DialogInterface

internal class FragmentDismissListener(private val fragment: WhiteLabelAuthFragment) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        fragment.closeScreen()
    }
}
