package com.vk.auth.commonerror.delegate

import android.content.Context

/**
 * Shows the common API errors of a sign-in screen in [context], as [builder] sets it up.
 */
open class DefaultCommonApiErrorViewDelegate(
    val context: Context,
    val builder: CommonErrorDelegateBuilder
)
