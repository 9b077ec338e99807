/*
 * Lets a Kotlin function act as an RxJava Consumer by forwarding each value.
 */
package com.vk.auth.satauth

import io.reactivex.rxjava3.functions.Consumer

class Function1Consumer<T : Any>(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
