/*
 * Default API context factory. Every call throws IllegalStateException asking for an
 * implementation to be registered.
 */
package com.vk.di.internal

import com.vk.di.api.ApiEnvironment
import com.vk.di.context.DiContext

internal object ApiImplementationStub : (ApiEnvironment) -> DiContext {

    override fun invoke(environment: ApiEnvironment): DiContext =
        error("Register implementation")
}
