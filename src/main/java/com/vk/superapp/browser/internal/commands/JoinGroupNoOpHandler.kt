/*
 * Join-group result callback that ignores the joined flag and does nothing.
 */
package com.vk.superapp.browser.internal.commands

internal object JoinGroupNoOpHandler : Function1<Boolean, Unit> {
    override fun invoke(joined: Boolean) = Unit
}
