/*
 * Adapts a Kotlin function into an RxJava Consumer that hands each received value straight to that
 * function.
 */
package com.vk.auth.createvkemail

import io.reactivex.rxjava3.functions.Consumer

class ListenerConsumer(
    val function: (Any?) -> Unit,
    val kind: Int
) : Consumer<Any> {

    override fun accept(output: Any) {
            function(output)
    }
}
