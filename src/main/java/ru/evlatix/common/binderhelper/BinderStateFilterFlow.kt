/*
 * Passes through from a state stream only the emissions equal to one chosen BinderState, so a
 * collector can suspend until that state appears.
 */
package ru.evlatix.common.binderhelper

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import ru.evlatix.common.binderhelper.entities.BinderState

/**
 *  Фильтрует события из upstream: дальше эмитятся только значения, для которых state == it.
 */
internal class BinderStateFilterFlow(
    private val upstream: StateFlow<BinderState>,
    private val state: BinderState,
) : Flow<BinderState> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<BinderState>) {
        // A StateFlow never completes, so this collection ends only when the collector is
        // cancelled or throws.
        upstream.collect {
            if (state == it) {
                collector.emit(it)
            }
        }
    }
}
