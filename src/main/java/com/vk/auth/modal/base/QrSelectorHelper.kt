package com.vk.auth.modal.base

/**
 * Called before each of the modal sheet's funnel reports; written from those calls, which say
 * nothing of what it readies, so it does nothing here.
 */
internal object QrSelectorHelper {
    fun prepare() = Unit
}
