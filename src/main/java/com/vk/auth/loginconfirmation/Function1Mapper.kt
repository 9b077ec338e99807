package com.vk.auth.loginconfirmation

// Mapper shared by several call sites; the variant decides the expected result type.
class Function1Mapper(
    @JvmField val function: Function1<Any?, *>,
    @JvmField val variant: Int
) : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        // Variants 0 and 1 must yield an ObservableSource, all others a Boolean, or the cast
        // throws.
        return when (variant) {
            0, 1 -> function.invoke(o) as io.reactivex.rxjava3.core.ObservableSource<*>
            else -> function.invoke(o) as Boolean
        }
    }
}
