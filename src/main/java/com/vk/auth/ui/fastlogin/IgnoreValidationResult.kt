/*
 * Receives an AuthCallback and does nothing with it.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.main.AuthCallback

internal object IgnoreValidationResult : (@JvmSuppressWildcards AuthCallback) -> Unit {

    override fun invoke(it: AuthCallback) {
    }

}
