package com.vk.auth.loginconfirmation

// Consumer shared by several call sites; every variant forwards the value to the function.
class Function1Consumer(
    @JvmField val function: Function1<Any?, *>,
    @JvmField val variant: Int
) : io.reactivex.rxjava3.functions.Consumer<Any> {

    /**
     * Whatever the function returns is dropped; only its side effect counts.
     */
    override fun accept(o: Any) {
        function.invoke(o)
    }
}
