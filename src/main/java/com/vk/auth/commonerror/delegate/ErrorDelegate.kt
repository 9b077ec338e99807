package com.vk.auth.commonerror.delegate

import com.vk.api.sdk.exceptions.ApiErrorViewType
import errorinfo.ErrorInfo

/** A screen's own way to show an error as [viewType] (under its input, over the screen). */
fun interface ErrorDelegate {
    /** Shows [text] for [errorInfo]; false when the screen has no place for it. */
    fun showError(errorInfo: ErrorInfo, text: String, viewType: ApiErrorViewType): Boolean
}
