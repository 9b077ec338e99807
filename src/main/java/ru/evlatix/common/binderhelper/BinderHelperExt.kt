package ru.evlatix.common.binderhelper

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import ru.evlatix.common.binderhelper.entities.BinderState

/**
 * Каждый раз, когда хелпер переходит в состояние [state], запускает [block].
 */
suspend fun BinderHelper<*>.repeatOnState(
    state: BinderState,
    block: suspend BinderHelper<*>.() -> Unit
) {
    // A new matching emission cancels the block still running for the previous one.
    getState()
        .filter { it == state }
        .collectLatest { block() }
}
