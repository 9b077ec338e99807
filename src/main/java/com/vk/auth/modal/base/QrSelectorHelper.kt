package com.vk.auth.modal.base

/**
 * Called before each of the modal sheet's funnel reports; it does nothing.
 */
internal object QrSelectorHelper {
    fun prepare() = Unit
}
