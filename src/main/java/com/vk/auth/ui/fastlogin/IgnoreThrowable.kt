/*
 * Error fallback that maps any Throwable to an empty JalsaVelInfo list, so a failure yields an
 * empty result rather than an error.
 */
package com.vk.auth.ui.fastlogin

import com.vk.jalsavel.JalsaVelInfo

internal object IgnoreThrowable : (Throwable) -> List<@JvmSuppressWildcards JalsaVelInfo> {
    override fun invoke(it: Throwable): List<JalsaVelInfo> {
        return emptyList()
    }
}
