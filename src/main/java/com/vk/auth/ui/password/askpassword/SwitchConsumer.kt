/*
 * Adapts a Kotlin function to an RxJava Consumer, so a subscription can pass each emitted value to
 * it; the kind field never changes what happens.
 */
package com.vk.auth.ui.password.askpassword

import io.reactivex.rxjava3.functions.Consumer

// Every kind forwards the value unchanged to the same function.
class SwitchConsumer(val function: Function1<Any?, Unit>, val kind: Int) : Consumer<Any> {
    /**
     * The value is typed Any, so the function must accept whatever the stream emits.
     */
    override fun accept(p0: Any) {
        when (kind) {
            0     -> { function.invoke(p0) }
            1     -> { function.invoke(p0) }
            2     -> { function.invoke(p0) }
            3     -> { function.invoke(p0) }
            4     -> { function.invoke(p0) }
            5     -> { function.invoke(p0) }
            6     -> { function.invoke(p0) }
            else  -> { function.invoke(p0) }
        }
    }

}
