package com.vk.auth.commonerror.delegate

import android.content.Context
import android.content.DialogInterface
import app.errors.ApiErrorViewHandler

/**
 * Shows the common API errors of a sign-in screen in [context], as [builder] sets it up.
 */
open class DefaultCommonApiErrorViewDelegate(
    val context: Context,
    val builder: CommonErrorDelegateBuilder
) : ErrorDelegateProvider {
    /** Errors shown in a dialog that tells [onDismissListener] when it closes. */
    constructor(context: Context, onDismissListener: DialogInterface.OnDismissListener) :
        this(context, CommonErrorDelegateBuilder(onDismissListener))

    override val apiErrorViewHandler = ApiErrorViewHandler(context)
}
