/*
 * Default component resolver taking a context, a component class and an optional request. Every
 * call throws IllegalStateException until a real resolver is registered.
 */
package com.vk.di.internal

import com.vk.di.component.DiComponent
import com.vk.di.ResolveRequest
import com.vk.di.context.DiContext
import kotlin.reflect.KClass

internal object ThreeArgImplementationStub :
    (DiContext, KClass<out DiComponent>, ResolveRequest<*>?) -> DiComponent {

    override fun invoke(
        context: DiContext,
        type: KClass<out DiComponent>,
        request: ResolveRequest<*>?
    ): DiComponent = error("Register implementation")
}
