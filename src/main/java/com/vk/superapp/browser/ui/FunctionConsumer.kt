/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each received item straight to it.
 */
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer(
    private val function: Function1<Any?, Any?>
) : Consumer<Any> {
    override fun accept(v: Any) {
        function.invoke(v)
    }
}
