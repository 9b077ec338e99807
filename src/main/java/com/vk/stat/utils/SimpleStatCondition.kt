package com.vk.stat.utils

import event.SakEvent

/**
 * The plain events filter of [kind]: every event passes and there is nothing to reset.
 */
class SimpleStatCondition(val kind: Int) : StatCondition {
    override fun isAllSatisfied(): Boolean = true

    override fun isAnySatisfied(): Boolean = true

    override fun isSatisfiedBy(event: SakEvent, compare: Boolean): Boolean = true

    override fun clear() = Unit
}
