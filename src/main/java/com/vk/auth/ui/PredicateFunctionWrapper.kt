package com.vk.auth.ui

import account.AccountSignedResponse

// The wrapped function is used either as a predicate or as a mapper.
class PredicateFunctionWrapper(val function: (Any?) -> Any?) :
    io.reactivex.rxjava3.functions.Predicate<Any>, io.reactivex.rxjava3.functions.Function<Any, AccountSignedResponse> {
    /**
     * Both methods cast the same function's result. A null or wrongly typed result throws.
     */
    override fun test(value: Any): Boolean {
        return function.invoke(value) as Boolean
    }

    override fun apply(value: Any): AccountSignedResponse {
        return function.invoke(value) as AccountSignedResponse
    }
}
