package com.vk.di.internal

import kotlin.Lazy as LazyHolder

/**
 * Default for lazyFactory; throws without ever invoking the given provider.
 */
internal object Function0ImplementationStub :
    (() -> Any) -> LazyHolder<Any> {

    override fun invoke(provider: () -> Any): LazyHolder<Any> =
        error("Register implementation")
}
