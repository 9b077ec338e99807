/*
 * Default binder factory for a DiContext. Each call fails with IllegalStateException until it is
 * replaced.
 */
package com.vk.di.internal

import app.di.binding.DiBinder
import com.vk.di.context.DiContext

internal object ContextImplementationStub :
    (DiContext) -> DiBinder {

    override fun invoke(context: DiContext): DiBinder =
        error("Register implementation")
}
