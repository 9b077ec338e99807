/*
 * A do-nothing callback, passed by transitionSilently so that a transition runs no side effect.
 */
package com.vk.core.ui.floating_view.swipes.machine

internal object MachineSecondNoOpCallback : Function0<Unit> {
    override fun invoke() = Unit
}
