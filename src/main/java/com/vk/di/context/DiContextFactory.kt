/*
 * Builds DI contexts that all share one component holder provider and are linked to the given
 * parent contexts.
 */
package com.vk.di.context

import com.vk.di.ComponentHolderProvider
import com.vk.di.component.DiComponent
import kotlin.reflect.KClass

class DiContextFactory(private val obtainComponentHolder: ComponentHolderProvider) {

    fun create(
        parentDiContexts: List<DiContext>,
        associatedComponents: List<KClass<out DiComponent>>,
    ): DiContextImpl {
        // Each parent must be a DiContextImpl; any other DiContext makes the cast throw.
        return DiContextImpl(
            parentDiContexts = parentDiContexts.map { it as DiContextImpl },
            associatedComponents = associatedComponents,
            obtainComponentHolder = obtainComponentHolder,
        )
    }
}
