package com.vk.core.ui.floating_view.swipes.machine

import app.graph.AbstractGraphNode

class SwipeMachine {

    private lateinit var state: AbstractGraphNode

    /**
     * Moves only to a node among the current state's keys, then runs onTransformed; otherwise
     * returns false and keeps state.
     */
    fun transitionIfAllowed(node: AbstractGraphNode, onTransformed: () -> Unit): Boolean {
        if(node in state.keys) {
            state = node
            onTransformed.invoke()
            return true
        }

        return false
    }

    companion object {
        /**
         * Same check as transitionIfAllowed, with no callback.
         */
        fun SwipeMachine.transitionSilently(node: AbstractGraphNode): Boolean {
            return this.transitionIfAllowed(node, MachineSecondNoOpCallback)
        }
    }

}
