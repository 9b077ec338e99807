/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each item to it; the type value plays
 * no part in accept.
 */
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.functions.Consumer

class Function1Consumer(
    private val function: Function1<Any?, Any?>,
    private val type: Int
) : Consumer<Any> {
    override fun accept(v: Any) {
        function.invoke(v)
    }
}
