package com.vk.quanetra.network.okhttp.security

import android.content.Context
import java.security.cert.X509Certificate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in of the pinned-TLS library's certificate source. The library's pinned certificate set is
 * not available here, so the source is loaded at once with no certificates; listeners in [c] would
 * hear a load failure, which does not occur.
 */
class d_2(context: Context, val isDefaultHost: Boolean) {

    @Volatile
    var g_3: a_2 = a_2.b_2

    val c: MutableList<b_2> = CopyOnWriteArrayList()

    val certificates: List<X509Certificate> = emptyList()

    /** The load state: loading, loaded, or failed with [a_3.a]. */
    sealed class a_2 {
        object c_2 : a_2()

        object b_2 : a_2()

        class a_3(val a: Throwable) : a_2()
    }

    /** Hears a failed load. */
    interface b_2 {
        fun a(throwable: Throwable)
    }
}
