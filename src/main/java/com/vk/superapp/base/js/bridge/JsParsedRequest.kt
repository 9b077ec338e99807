package com.vk.superapp.base.js.bridge

/**
 * A page's request to a typed bridge method: its parameters as parsed, or the [Failure] that
 * stopped the parse, with the request's JSON as the page sent it.
 */
class JsParsedRequest<T>(private val outcome: Any?, val request: String) {

    class Failure(val exception: Throwable)

    val isFailure: Boolean get() = outcome is Failure

    fun exceptionOrNull(): Throwable? = (outcome as? Failure)?.exception

    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): T? = if (isFailure) null else outcome as T
}
