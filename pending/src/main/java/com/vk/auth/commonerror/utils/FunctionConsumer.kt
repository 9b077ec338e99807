package com.vk.auth.commonerror.utils

import hd.e_2

/**
 * Every value goes straight to function; kind never changes the call.
 */
class FunctionConsumer(val function: (Any) -> Unit, val kind: Int) : e_2<Any> {
    override fun accept(value: Any) {
        (this.function)(value)
    }
}
