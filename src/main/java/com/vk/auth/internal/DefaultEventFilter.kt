/*
 * Forwards every check and clear to a StatCondition that EventFilterFactory builds on first use.
 * The choice between the two condition kinds is made when the filter is first queried, not when it
 * is constructed.
 */
package com.vk.auth.internal

import com.vk.stat.utils.StatCondition
import event.SakEvent

internal class DefaultEventFilter : StatCondition {

    private val delegate = lazy(EventFilterFactory)

    override fun isAllSatisfied(): Boolean = delegate.value.isAllSatisfied

    override fun isAnySatisfied(): Boolean = delegate.value.isAnySatisfied

    override fun isSatisfiedBy(event: SakEvent, isDebugEnabled: Boolean): Boolean =
        delegate.value.isSatisfiedBy(event, isDebugEnabled)

    override fun clear() {
        delegate.value.clear()
    }
}
