/*
 * Adapts a function to RxJava's Consumer, passing each accepted value straight through.
 */
package com.vk.auth.commonerror.utils

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer(val function: (Any) -> Unit, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        (this.function)(value)
    }
}
