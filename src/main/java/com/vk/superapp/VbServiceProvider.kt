package com.vk.superapp

/**
 * The optional service the account manager may use. None is built into this app: every call
 * gives null.
 */
internal class VbServiceProvider(
    private val applicationHolder: ApplicationHolder
) : () -> Any? {
    override fun invoke(): Any? = null
}
