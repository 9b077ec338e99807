/*
 * Wraps a Kotlin one-argument function as an RxJava Function that returns the function's result,
 * and as a CommonErrorDelegate.Callback that passes it the value inside an AuthResult.
 */
package com.vk.auth.base

import authresults.AuthResults.AuthResult
import com.vk.auth.commonerror.delegate.CommonErrorDelegate
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.functions.Function1

class Function1Adapter(
    @JvmField val function: Function1<Any?, Any>,
    @JvmField val mode: Int
) : CommonErrorDelegate.Callback, Function<Any, Any> {

    override fun apply(obj: Any): Any {
        // Mode 1 and every other mode call the function the same way.
        when (mode) {
            1 -> return function.invoke(obj)
            else -> return function.invoke(obj)
        }
    }

    override fun onResult(authResult: AuthResult) {
        function.invoke(authResult.value)
    }
}
