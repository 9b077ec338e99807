/*
 * Wraps an untyped storage and casts it to whatever each member needs: a HourTariff for the
 * Context constructor, getInstance and clearPrefs, an AppBarLayout for b, and a q_2 for
 * onSheetAttached. Calling a member on an instance built around another kind of storage therefore
 * throws ClassCastException. The companion's createException needs no instance and fills a p_2
 * from a Throwable.
 */
package app.insets

import android.content.Context
import android.view.View
import androidx.core.view.D_2
import androidx.core.view.WindowInsetsCompat
import app.bottomsheet.DialogListener
import com.google.android.material.appbar.AppBarLayout
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import io.sentry.protocol.h_2
import io.sentry.protocol.p_2
import io.sentry.protocol.v_2

class InsetsHandler(val storage: Any?) : DialogListener, D_2 {
    companion object {
        @JvmField
        var instance: InsetsHandler? = null

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): InsetsHandler {
            val applicationContext: Context = context.applicationContext
            synchronized(InsetsHandler::class.java) {
                var handler = InsetsHandler.instance
                if (handler == null) {
                    handler = InsetsHandler(applicationContext)
                    InsetsHandler.instance = handler
                }
                return handler
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createException(
            e: Throwable,
            mechanism: h_2?,
            threadId: Long?,
            frames: List<*>?,
            snapshot: Boolean
        ): p_2 {
            // For example, java.lang.IllegalStateException gives the name IllegalStateException
            // and the package java.lang; with no Package, the full class name is kept and the
            // package stays null.
            val pkg: Package? = e.javaClass.getPackage()
            var className: String = e.javaClass.getName()
            val exception: p_2 = p_2()
            val message: String? = e.message
            if (pkg != null) {
                className = className.replace(pkg.name + ".", "")
            }
            var packageName: String? = null
            if (pkg != null) {
                packageName = pkg.name
            }
            // Null or empty frames leave e unset, and snapshot then has no effect.
            if (frames != null && !frames.isEmpty()) {
                val sentryStackTrace =
                    v_2(
                        frames as List<Nothing>
                    )
                if (snapshot) {
                    sentryStackTrace.c = true
                }
                exception.e = sentryStackTrace
            }
            exception.d = threadId
            exception.a = className
            exception.i = mechanism
            exception.c = packageName
            exception.b = message
            return exception
        }
    }

    constructor(context: Context) : this(HourTariff.getInstance(context)) {
        (storage as HourTariff).accountLog()
        (storage as HourTariff).restoreState()
    }

    override fun onSheetAttached(bottomSheet: ModalBottomSheet) {
        storage as com.vk.core.ui.bottomsheet.q_2
    }

    /**
     * Keeps the insets only while fitsSystemWindows is on, and acts only when that value differs
     * from v; drawing stays off unless M is set and topInset is positive. The incoming insets are
     * always returned unchanged, e.g. with fitsSystemWindows off and v already null, nothing
     * happens.
     */
    override fun b(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val appBarLayout = storage as AppBarLayout
        val insets: WindowInsetsCompat? = if (appBarLayout.fitsSystemWindows) {
            windowInsetsCompat
        } else {
            null
        }
        if (appBarLayout.v != insets) {
            appBarLayout.v = insets
            appBarLayout.setWillNotDraw(!(appBarLayout.M != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return windowInsetsCompat
    }

    @Synchronized
    fun clearPrefs() {
        val hourTariff = storage as HourTariff
        val lock = hourTariff.defaultSource
        // The lock is released in finally even if clearing throws, and @Synchronized also
        // serializes callers on this instance.
        lock.lock()
        try {
            hourTariff.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }
}
