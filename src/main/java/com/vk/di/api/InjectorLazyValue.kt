package com.vk.di.api

/**
 * Wraps an initializer so it can run later as a no-argument function.
 */
internal class InjectorLazyValue(
    injector: InjectorHolder<Any?>?,
    private val initializer: (Any?) -> Any?,
) : () -> Any? {

    // The constructor argument is never stored, so this reference stays null.
    private var injector: InjectorHolder<Any?>? = null

    override fun invoke(): Any? = initializer(injector!!)
}
