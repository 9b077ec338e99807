/*
 * Tracks a current SwipeState and moves to a node only if the current state's keys contain it,
 * running a callback only on success.
 */
package com.vk.core.ui.floating_view.swipes.machine

class SwipeMachine {

    /**
     * Must be assigned before the first transition, or reading it throws.
     */
    lateinit var state: SwipeState

    fun transitionIfAllowed(node: SwipeState, onTransformed: () -> Unit): Boolean {
        if(node in state.keys) {
            state = node
            onTransformed.invoke()
            return true
        }

        return false
    }

    companion object {
        fun SwipeMachine.transitionSilently(node: SwipeState): Boolean {
            return this.transitionIfAllowed(node, MachineSecondNoOpCallback)
        }
    }

}
