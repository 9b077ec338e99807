package com.vk.auth.internal

import com.vk.stat.utils.StatCondition
import events.SakEvent

internal class DefaultEventFilter : StatCondition {

    /**
     * The factory runs on first use, not at construction, and its choice is kept from then on.
     */
    private val delegate = lazy(EventFilterFactory)

    override val isEnabled: Boolean
        get() = delegate.value.isEnabled

    override val isDebugEnabled: Boolean
        get() = delegate.value.isDebugEnabled

    override fun filter(event: SakEvent, isDebugEnabled: Boolean): Boolean =
        delegate.value.filter(event, isDebugEnabled)

    override fun clear() {
        delegate.value.clear()
    }
}
