package com.vk.core.extensions

import io.reactivex.rxjava3.core.Observable

/**
 * RxExtKt's blockingGetOrNull (RxExtKt waits in pending): the first value, or null when the
 * source fails or is empty.
 */
fun <T : Any> Observable<T>.blockingGetOrNull(): T? {
    return try {
        blockingFirst()
    } catch (e: Throwable) {
        null
    }
}
