/*
 * Wraps a Kotlin function as an RxJava Consumer that forwards every accepted item to it.
 */
package com.vk.auth.base

import io.reactivex.rxjava3.functions.Consumer

private class ConsumerAdapterAlt(
    consumer: (Any?) -> Unit,
    kind: Int,
) : Consumer<Any> {
    private val consumer: (Any?) -> Unit = consumer

    override fun accept(t: Any) {
        consumer(t)
    }
}
