/*
 * RxJava Consumer that passes every emitted value to the wrapped function. The type tag selects a
 * branch, but every branch, unknown tags included, makes the same call, so type does not change
 * behavior.
 */
package com.vk.auth.ui.fastlogin

import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter(
    @JvmField val function: (Any?) -> Unit,
    @JvmField val type: Int
) : Consumer<Any> {

    /**
     * RxJava never emits null, so value is non-null here.
     */
    override fun accept(value: Any) {
        when (type) {
            0 -> {
                function(value)
            }
            1 -> {
                function(value)
            }
            2 -> {
                function(value)
            }
            3 -> {
                function(value)
            }
            4 -> {
                function(value)
            }
            5 -> {
                function(value)
            }
            6 -> {
                function(value)
            }
            7 -> {
                function(value)
            }
            else -> {
                function(value)
            }
        }
    }
}
