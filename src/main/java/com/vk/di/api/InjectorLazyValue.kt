package com.vk.di.api

/**
 * Wraps an initializer so it can run later as a no-argument function.
 */
internal class InjectorLazyValue(
    injector: InjectorHolder<Any?>?,
    private val initializer: (Any?) -> Any?,
) : () -> Any? {

    // Holds the injector passed to the constructor.
    private var injector: InjectorHolder<Any?>? = injector

    override fun invoke(): Any? = initializer(injector!!)
}
