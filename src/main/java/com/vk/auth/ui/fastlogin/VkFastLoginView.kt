package com.vk.auth.ui.fastlogin

/**
 * The fast-login screen as its presenter drives it, written from its callers: progress and
 * loading indicators, and errors shown as a toast or inline.
 */
interface VkFastLoginView : FastLoginView {

    fun setProgressVisible(visible: Boolean)

    fun showLoading(show: Boolean)

    fun showProgress(show: Boolean)

    fun showToast(message: String)

    fun showError(message: String, code: Int? = null)
}
