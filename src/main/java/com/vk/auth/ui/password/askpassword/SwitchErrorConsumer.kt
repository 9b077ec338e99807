/*
 * Wraps a Kotlin function of T as an RxJava Consumer of T, so it can be passed where Rx expects a
 * consumer, for example to subscribe.
 */
package com.vk.auth.ui.password.askpassword

import io.reactivex.rxjava3.functions.Consumer

// Every kind forwards the value unchanged to the same function.
class SwitchErrorConsumer<T : Any>(val function: Function1<T, Unit>, val kind: Int) : Consumer<T> {
    /**
     * Unlike SwitchConsumer, the input keeps its type T, so the function needs no cast.
     */
    override fun accept(p: T) {
        when (kind) {
            0     -> { function.invoke(p) }
            1     -> { function.invoke(p) }
            2     -> { function.invoke(p) }
            3     -> { function.invoke(p) }
            4     -> { function.invoke(p) }
            5     -> { function.invoke(p) }
            6     -> { function.invoke(p) }
            else  -> { function.invoke(p) }
        }
    }

}
