package com.vk.auth.main

// Consumer shared by several call sites; every variant forwards the value to the function.
class Function1Dispatcher(
    @JvmField val function: Function1<Any?, *>,
    @JvmField val variant: Int
) : io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(o: Any) {
        // Whatever the function returns is discarded.
        function.invoke(o)
    }
}
