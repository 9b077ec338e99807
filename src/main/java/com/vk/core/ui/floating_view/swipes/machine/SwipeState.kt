package com.vk.core.ui.floating_view.swipes.machine

/**
 * A state of the [SwipeMachine]; [keys] are the states it may move to.
 */
sealed class SwipeState {
    abstract val keys: Set<SwipeState>
}

/** At rest: only a drag can start. */
object IdleState : SwipeState() {
    override val keys: Set<SwipeState> get() = setOf(DraggingState)
}

/** Following the finger: each move stays here, a release either dismisses or resets. */
object DraggingState : SwipeState() {
    override val keys: Set<SwipeState> get() = setOf(DraggingState, ActiveState, ResettingState)
}

/** Animating away after a swipe; back to rest when the animation ends. */
object ActiveState : SwipeState() {
    override val keys: Set<SwipeState> get() = setOf(IdleState)
}

/** Animating back to the rest position; back to rest when the animation ends. */
object ResettingState : SwipeState() {
    override val keys: Set<SwipeState> get() = setOf(IdleState)
}
