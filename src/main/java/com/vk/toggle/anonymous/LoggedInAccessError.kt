/*
 * Callback that throws IllegalStateException naming the toggle key, so the failure surfaces
 * wherever it runs.
 */
package com.vk.toggle.anonymous

import toggle.support.SupportedTogglesManager.KeyProvider

internal class LoggedInAccessError(private val key: KeyProvider) : () -> Unit {
    override fun invoke() {
        reportAccess()
    }

    private fun reportAccess(): Nothing {
        throw IllegalStateException("Access to Anonymous toggles when user is logged in. ${key.key}")
    }
}
