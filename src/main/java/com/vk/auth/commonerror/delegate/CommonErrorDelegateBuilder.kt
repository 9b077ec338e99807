package com.vk.auth.commonerror.delegate

import android.content.DialogInterface

/**
 * How a [DefaultCommonApiErrorViewDelegate] shows the errors; the default builder adds nothing to
 * the plain dialog; [onDismissListener] hears the dialog closing.
 */
class CommonErrorDelegateBuilder(val onDismissListener: DialogInterface.OnDismissListener? = null)
