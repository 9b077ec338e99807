package com.vk.auth.commonerror.delegate

import android.content.Context
import app.errors.ApiErrorViewHandler

/**
 * Shows the common API errors of a sign-in screen in [context], as [builder] sets it up.
 */
open class DefaultCommonApiErrorViewDelegate(
    val context: Context,
    val builder: CommonErrorDelegateBuilder
) : ErrorDelegateProvider {
    override val apiErrorViewHandler = ApiErrorViewHandler(context)
}
