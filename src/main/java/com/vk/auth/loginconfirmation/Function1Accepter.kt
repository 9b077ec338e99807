package com.vk.auth.loginconfirmation

// Consumer shared by several call sites; every variant forwards the value to the function.
class Function1Accepter(
    @JvmField val function: Function1<Any?, *>,
    @JvmField val variant: Int
) : io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(o: Any) {
        // The function's return value is discarded; only its effect is kept.
        function.invoke(o)
    }
}
