/*
 * Works like ConsumerAdapter with tags 0 to 5: each value, whatever the tag, goes unchanged to the
 * wrapped function.
 */
package com.vk.auth.ui.fastlogin

import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter2(
    @JvmField val function: (Any?) -> Unit,
    @JvmField val type: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        // Out-of-range tags fall to else and still call the function.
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
            else -> {
                function(value)
            }
        }
    }
}
