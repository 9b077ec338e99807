/*
 * Picks the condition: a ScriptBuilder when the browser core's feature is enabled, otherwise a
 * SimpleStatCondition, both built with 0.
 */
package com.vk.auth.internal

import com.vk.stat.sak.ScriptBuilder
import com.vk.stat.utils.SimpleStatCondition
import com.vk.stat.utils.StatCondition
import com.vk.superapp.SuperappBrowserCore

internal object EventFilterFactory : () -> StatCondition {
    override fun invoke(): StatCondition {
        return if (SuperappBrowserCore.isFeatureEnabled()) ScriptBuilder(0) else SimpleStatCondition(0)
    }

}
