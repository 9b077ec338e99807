/*
 * Default lazy factory. Calling it throws IllegalStateException instead of wrapping the provider.
 */
package com.vk.di.internal

import kotlin.Lazy

internal object Function0ImplementationStub :
    (() -> Any) -> Lazy<Any> {

    override fun invoke(provider: () -> Any): Lazy<Any> =
        error("Register implementation")
}
