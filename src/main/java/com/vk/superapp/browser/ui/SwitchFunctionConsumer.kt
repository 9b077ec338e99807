/*
 * Consumer that passes each item to the function; either value of type leads to the same call.
 */
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.functions.Consumer

class SwitchFunctionConsumer(
    private val function: Function1<Any?, Any?>,
    private val type: Int
) : Consumer<Any> {
    override fun accept(v: Any) {
        when (type) {
            0 -> function.invoke(v)
            else -> function.invoke(v)
        }
    }
}
