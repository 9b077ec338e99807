/*
 * An object that does nothing when invoked, usable wherever a () -> Unit callback is required.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object MachineNoOpCallback : Function0<Unit> {
    override fun invoke() = Unit
}
