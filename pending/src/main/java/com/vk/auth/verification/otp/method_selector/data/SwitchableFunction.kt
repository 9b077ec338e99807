package com.vk.auth.verification.otp.method_selector.data

import androidx.compose.runtime.snapshots.SnapshotKt
import app.error.ErrorInfo
import hd.f_2

class SwitchableFunction(
    @JvmField val function: Function<*>,
    @JvmField val kind: Int
) : f_2<Any?, Any?> {
    /**
     * Kind 0 expects an ErrorInfo result and other kinds a Boolean. Null passes, and any other
     * type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val func = function as Function1<Any?, Any?>
                func.invoke(t) as ErrorInfo?
            }
            else -> {
                val func = function as Function1<Any?, Any?>
                func.invoke(t) as Boolean?
            }
        }
    }

    /**
     * function must be a two-argument function, or the cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun addGlobalObserver() {
        val func = function as Function2<Any?, Any?, Unit>
        val m = SnapshotKt.c

        // The list is replaced under SnapshotKt.c's monitor, so concurrent additions do not drop
        // entries.
        synchronized(m) {
            SnapshotKt.h = SnapshotKt.h + func
        }
    }
}
