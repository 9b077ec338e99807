/*
 * Adapts a Kotlin function to an RxJava Consumer, handing each received event directly to that
 * function.
 */
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumerAlt(
    private val function: Function1<Any?, Any?>
) : Consumer<Any> {
    override fun accept(event: Any) {
        function.invoke(event)
    }
}
