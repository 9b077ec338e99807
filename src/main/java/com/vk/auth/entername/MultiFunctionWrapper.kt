package com.vk.auth.entername

import com.vk.superapp.api.internal.requests.app.ConfirmResult
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.functions.Function1
import app.model.AppLinkModel

/**
 * One class serves several interfaces, so peer's kind depends on the interface used and type picks
 * the cast in apply. (Its third interface, media3's audio-sink channel-configuration callback, was
 * media3's own code and is dropped; media3 serves it.)
 */
@Suppress("UNCHECKED_CAST")
class MultiFunctionWrapper(val type: Int, val peer: Any) : Predicate<Any>, Function<Any, Any> {
    /**
     * A null or non-Boolean result from peer throws here.
     */
    override fun test(t: Any): Boolean {
        val func = peer as Function1<Any?, Any?>
        return func(t) as Boolean
    }

    /**
     * A null result throws (RxJava streams carry no null).
     */
    override fun apply(t: Any): Any {
        return if (type != 1) {
            if (type != 2) {
                (peer as Function1<Any?, Any?>)(t) as String
            } else {
                (peer as Function1<Any?, Any?>)(t) as AppLinkModel
            }
        } else {
            (peer as Function1<Any?, Any?>)(t) as ConfirmResult
        }
    }
}
