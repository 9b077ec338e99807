package com.vk.di.internal

import kotlin.Lazy as LazyHolder

/**
 * Default for lazyProvider; throws without ever invoking the given provider.
 */
internal object Function0ProviderStub : (() -> Any) -> LazyHolder<Any> {

    override fun invoke(provider: () -> Any): LazyHolder<Any> =
        error("Register implementation")
}
