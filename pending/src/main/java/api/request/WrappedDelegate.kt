/*
 * Wraps one object and serves whichever single-method interface is called, casting delegate to the
 * type that method needs. An instance built for one role therefore throws ClassCastException if a
 * method meant for another role is called. The JSON path loads a new reader and hands it to the
 * parser of an n6.a_2 call. The other methods clamp a scaled time, call a two-argument function,
 * consume window insets, store a transaction's root in a Ref, or notify a player listener.
 */
package api.request

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.z0_2

import b1.C_2
import b1.n_2

import com.vk.core.util.Screen
import com.vk.superapp.browser.internal.ui.menu.action.I_2

import io.sentry.F0_2
import io.sentry.J_2

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import s1.t_2

/**
 * Обёртка над одним захваченным объектом, реализующая несколько однометодных интерфейсов;
 * каждый метод приводит [delegate] к нужному ему типу.
 */
class WrappedDelegate(val delegate: Any?) :
    IframeSettings<Any?>, n_2.a_2<Any?>, hd.b_2<Any?, Any?, Any?>,
    OnApplyWindowInsetsListener, F0_2, s1.e_2.d_2 {

    override fun a(time: Long): Long {
        val metadata = delegate as t_2
        // The scaled value is clamped to 0..j-1. With e 44100 and time 2000000, the result is
        // 88200 unless j - 1 is smaller.
        return C_2.i(time * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any?, second: Any?): Any? {
        val function = delegate as Function2<Any?, Any?, Any?>
        // A function result that is not a Pair throws ClassCastException.
        return function.invoke(first, second) as Pair<*, *>
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val action = delegate as I_2
        var result = insets
        // Insets are consumed only when this check holds, context is non-null and
        // Screen.isTablet(context) is false. Otherwise they are returned unchanged.
        if (action.a.u().d()) {
            val context = action.i
            if (context != null && !Screen.isTablet(context)) {
                result = WindowInsetsCompat.CONSUMED
            }
        }
        return result
    }

    override fun c(json: JSONObject): Any? {
        val call = delegate as n6.a_2<*>
        val parser = call.b()
        val reader = com.vk.core.util.f_2(com.vk.core.util.f_2.M)
        // Each parse gets a new reader with new 32-slot I, J and K arrays before n0 loads the
        // JSON.
        reader.I = arrayOfNulls<Any>(32)
        reader.J = arrayOfNulls<String>(32)
        reader.K = IntArray(32)
        reader.n0(json)
        return parser.i(reader)
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(transaction: J_2) {
        val rootSpan = delegate as Ref.ObjectRef<Any?>
        rootSpan.element = transaction.z()
    }

    override fun invoke(listener: Any?) {
        (listener as Player.c_2).o((delegate as z0_2).f)
    }
}
