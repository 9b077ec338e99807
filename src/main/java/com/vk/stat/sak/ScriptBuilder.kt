package com.vk.stat.sak

import com.vk.stat.utils.StatCondition
import event.SakEvent

/**
 * The events filter of [kind] used while the kit's browser feature is on: every event passes, and
 * the saved and sent ones are written to the log.
 */
class ScriptBuilder(val kind: Int) : StatCondition {
    override fun isAllSatisfied(): Boolean = true

    override fun isAnySatisfied(): Boolean = true

    override fun isSatisfiedBy(event: SakEvent, compare: Boolean): Boolean = true

    override fun clear() = Unit

    override fun shouldLog(): Boolean = true
}
