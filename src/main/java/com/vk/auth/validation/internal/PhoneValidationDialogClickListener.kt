/*
 * Any button click on the dialog asks the view's callbacks to unlink the phone for metaInfo,
 * whatever which is.
 */
package com.vk.auth.validation.internal

import android.content.DialogInterface

internal class PhoneValidationDialogClickListener(
    val view: PhoneValidationView,
    val metaInfo: ValidationDetails
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = view.callbacks.unlinkPhone(metaInfo)
}
