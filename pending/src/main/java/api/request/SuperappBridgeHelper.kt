/*
 * Holds the superapp bridge and helper references in companion fields and groups static helpers
 * around them. Two helpers turn an n6.a_2 call into a VersionedApiRequest. Each logging helper
 * records a Sentry breadcrumb with category "Logcat" before writing to logcat. Other helpers reuse
 * or create j_2 continuations, binary-search segment offsets, and cover small conversions. The
 * instance methods are mostly no-ops or constants, and zza picks its flag source by kind.
 */
package api.request

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.r0_2

import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.p5_2
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.measurement.internal.I_2
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappPurchasesBridge
import com.vk.superapp.bridges.SuperappUiDesignBridge
import com.vk.superapp.bridges.SuperappUiRouterBridge

import common.ApiMapper
import common.StorageHelper

import data.DataBridge

import format.DtoStringFormatter

import io.sentry.K0_2
import io.sentry.SentryLevel

import kotlin.coroutines.Continuation

import l.G_2

import okio.F_2

import s1.B_2
import s1.o_2

import settings.SettingsStore

import ui.InternalUiBridge

/**
 * Хранилище мостов суперапа и набор статических помощников; ветка [zza] выбирается по [kind].
 */
class SuperappBridgeHelper(val kind: Int) : coil.network.d_2, I_2, o_2 {
    companion object {
        /**
         * Reading any lateinit field here before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var superappAdBridge: com.vk.superapp.bridges.k_2

        @JvmStatic
        lateinit var superappAnalytics: SuperappAnalyticsBridge

        @JvmStatic
        lateinit var superappApi: com.vk.superapp.bridges.a_2

        @JvmStatic
        lateinit var superappAuth: com.vk.superapp.bridges.m_2

        @JvmField
        var apiMapper: ApiMapper? = null

        @JvmField
        var dataBridge: DataBridge? = null

        @JvmField
        var settingsStore: SettingsStore? = null

        @JvmStatic
        lateinit var superappImage: com.vk.superapp.bridges.p_2

        @JvmStatic
        lateinit var superappInternalUi: InternalUiBridge

        @JvmField
        var purchasesBridge: SuperappPurchasesBridge? = null

        @JvmField
        var sentryConfig: io.sentry.config.KindConfig? = null

        @JvmField
        var sharingBridge: com.vk.superapp.bridges.o_2? = null

        @JvmField
        var storageHelper: StorageHelper? = null

        @JvmStatic
        lateinit var superappLinksBridge: com.vk.superapp.bridges.n_2

        @JvmStatic
        lateinit var superappUi: SuperappUiDesignBridge

        @JvmStatic
        lateinit var superappUiRouter: SuperappUiRouterBridge

        @JvmStatic
        fun toRawWebApiRequest(call: n6.a_2<*>): VersionedApiRequest {
            // Differs from toWebApiRequest only in the parser, which is MiscBrowserHelper with
            // kind 0 and not a WrappedDelegate around the call.
            val parser = MiscBrowserHelper(0)
            val methodName = call.c()
            // The first argument becomes getVersion's result and the third goes to the ApiRequest
            // base, so the order matters.
            val request = VersionedApiRequest("5.236", parser, methodName)
            request.B_3 = null
            // Every entry of call.a() is copied into C, replacing any entry with the same key.
            request.C.putAll(call.a())
            return request
        }

        @JvmStatic
        fun n6.a_2<*>.toWebApiRequest(): VersionedApiRequest {
            // The WrappedDelegate keeps the call, and its c(JSONObject) passes the JSON to the
            // parser from call.b(), so parsing follows the call.
            val parser = WrappedDelegate(this)
            val methodName = this.c()
            val request = VersionedApiRequest("5.236", parser, methodName)
            request.B_3 = null
            request.C.putAll(this.a())
            return request
        }

        @JvmStatic
        fun logWarning(tag: String?, message: String?): Int {
            // The breadcrumb is added before the logcat write, and Log.w's return value is passed
            // back.
            addLogcatBreadcrumb(tag, SentryLevel.WARNING, message, null)
            return Log.w(tag, message)
        }

        @JvmStatic
        fun logWarning(tag: String?, message: String?, throwable: Throwable?) {
            // Same order as the two-argument form, but this one returns nothing.
            addLogcatBreadcrumb(tag, SentryLevel.WARNING, message, throwable)
            Log.w(tag, message, throwable)
        }

        @JvmStatic
        fun logWtf(tag: String?, message: String?, exception: Exception?) {
            // The breadcrumb is recorded at ERROR level, while logcat gets a wtf entry.
            addLogcatBreadcrumb(tag, SentryLevel.ERROR, message, exception)
            Log.wtf(tag, message, exception)
        }

        /** Возвращает значение (1..3), порядковый номер которого равен [ordinal]; иначе 1. */
        @JvmStatic
        fun valueForOrdinal(ordinal: Int): Int {
            // Ordinal 2 matches value 3. Ordinal 5 or -1 matches nothing and falls back to 1, the
            // same result as ordinal 0.
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value - 1 == ordinal) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun List<*>.firstValueOrEmpty(): String {
            // An empty list or a null first element gives an empty string. A non-null first
            // element of any other type makes the cast throw ClassCastException.
            val item = firstOrNull() as com.vk.api.sdk.d_2?
            if (item != null) {
                val value = item.a
                if (value != null) {
                    return value
                }
            }
            return ""
        }

        @JvmStatic
        fun List<*>.firstSecondaryValue(): String? {
            // Uses the same cast rule as firstValueOrEmpty, and returns null when the list is
            // empty or the first element or its b_5 is null.
            val item = firstOrNull() as com.vk.api.sdk.d_2?
            return item?.b_5
        }

        @JvmStatic
        fun addLogcatBreadcrumb(tag: String?, level: SentryLevel, message: String?, throwable: Throwable?) {
            val breadcrumb = io.sentry.e_2()
            breadcrumb.e = "Logcat"
            breadcrumb.b = message
            breadcrumb.i = level
            // The tag entry is added only when the tag is non-null. A throwable with a null
            // message adds no "throwable" entry.
            if (tag != null) {
                breadcrumb.c(tag, "tag")
            }
            if (throwable != null && throwable.message != null) {
                breadcrumb.c(throwable.message, "throwable")
            }
            // Each breadcrumb goes to the hub returned by K0_2.b().
            K0_2.b().A(breadcrumb)
        }

        @JvmStatic
        fun applyRegistrationParams(request: VersionedApiRequest) {
            // The stat parameters are added before J, e and i are set to true. Calling
            // addRegistrationStatParams alone leaves those flags as they were.
            addRegistrationStatParams(request)
            request.J = true
            request.e = true
            request.i = true
        }

        @JvmStatic
        fun addRegistrationStatParams(request: VersionedApiRequest) {
            // Each pair from RegistrationStatParamsFactory.a() goes through H0 in iteration order,
            // and an empty map adds nothing.
            for ((key, value) in RegistrationStatParamsFactory.a()) {
                request.H0(key, value)
            }
        }

        @JvmStatic
        fun logError(tag: String?, message: String?): Int {
            // Uses the same breadcrumb-then-logcat order as the warning helpers, at ERROR level.
            addLogcatBreadcrumb(tag, SentryLevel.ERROR, message, null)
            return Log.e(tag, message)
        }

        @JvmStatic
        fun logError(tag: String?, message: String?, throwable: Throwable?): Int {
            addLogcatBreadcrumb(tag, SentryLevel.ERROR, message, throwable)
            return Log.e(tag, message, throwable)
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return G_2.c().e(context, resId)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> obtainCancellableContinuation(continuation: Continuation<T>): kotlinx.coroutines.j_2<T> {
            // A continuation that is not an i_2 gets a new j_2 built with 1, and reuse is never
            // attempted.
            if (continuation !is kotlinx.coroutines.internal.i_2<*>) {
                return kotlinx.coroutines.j_2(1, continuation)
            }
            val dispatched = continuation
            var reusable: kotlinx.coroutines.j_2<T>?
            loop@ while (true) {
                val updater = kotlinx.coroutines.internal.i_2.w
                val state = updater.get(dispatched)
                val marker = kotlinx.coroutines.internal.j_2.b
                // An empty slot is set to the marker and no instance is reused, so a new one is
                // built at the end.
                if (state == null) {
                    updater.set(dispatched, marker)
                    reusable = null
                    break
                }
                if (state is kotlinx.coroutines.j_2<*>) {
                    do {
                        // The compareAndSet claims the stored instance only if the slot still
                        // holds it. If another thread changes the slot, the outer loop reads it
                        // again.
                        if (updater.compareAndSet(dispatched, state, marker)) {
                            reusable = state as kotlinx.coroutines.j_2<T>
                            break@loop
                        }
                    } while (updater.get(dispatched) === state)
                    continue
                }
                // The marker or a Throwable is neither claimed nor rejected, so the loop keeps
                // reading until the slot changes. Any other value throws.
                if (state !== marker && state !is Throwable) {
                    throw IllegalStateException("Inconsistent state $state")
                }
            }
            if (reusable != null) {
                var result: kotlinx.coroutines.j_2<T>? = null
                val stateUpdater = kotlinx.coroutines.j_2.v
                val reusableState = stateUpdater.get(reusable)
                // A claimed instance whose state is t_2 with a non-null d is not returned: l() is
                // called on it, and a new j_2 is built below.
                if (reusableState is kotlinx.coroutines.t_2 && reusableState.d != null) {
                    reusable.l()
                } else {
                    // Сбрасываем состояние, чтобы продолжение можно было использовать повторно.
                    kotlinx.coroutines.j_2.i.set(reusable, 536870911)
                    stateUpdater.set(reusable, kotlinx.coroutines.b_2.a)
                    result = reusable
                }
                if (result != null) {
                    return result
                }
            }
            // Reached when the slot was empty or the claimed instance could not be reset, and
            // builds the new instance with 2, not 1.
            return kotlinx.coroutines.j_2(2, continuation)
        }

        @JvmStatic
        fun registerCancellationHandler(continuation: kotlinx.coroutines.i_2<*>, handler: kotlinx.coroutines.h_2) {
            // Any implementation of i_2 other than j_2 throws UnsupportedOperationException before
            // w is called.
            if (continuation !is kotlinx.coroutines.j_2<*>) {
                throw UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported")
            }
            continuation.w(handler)
        }

        @JvmStatic
        fun graphicsLayerModifier(value: Float): Modifier {
            val modifier: Modifier = Modifier
            // Zero returns the bare Modifier without calling r0_2.b, and -0.0f counts as zero
            // under IEEE comparison. Any other value, NaN included, goes in as the fourth float
            // with the other arguments fixed.
            return if (value != 0.0f) r0_2.b(modifier, 0.0f, 0.0f, 0.0f, value, null, false, 130815) else modifier
        }

        @JvmStatic
        fun combineHash(value: Int, text: String): Int {
            // The constant 31 is always passed as the middle argument.
            return DtoStringFormatter.combine(value, 31, text)
        }

        /** Двоичный поиск сегмента, содержащего позицию [pos]. */
        @JvmStatic
        fun F_2.segmentIndexOf(pos: Int): Int {
            // Searches the first e.size entries of i for pos + 1 and returns an exact match or the
            // insertion point. For i = [3, 7, 10], pos 2 gives key 3 and index 0, while pos 4
            // gives key 5 and index 1. With zero segments the result is 0.
            val key = pos + 1
            val segmentCount = this.e.size
            val directory = this.i
            var high = segmentCount - 1
            var low = 0
            while (true) {
                val index: Int
                if (low <= high) {
                    // Using ushr keeps the midpoint non-negative even if low + high overflows Int.
                    index = (low + high) ushr 1
                    val value = directory[index]
                    if (value < key) {
                        low = index + 1
                        continue
                    }
                    if (value > key) {
                        high = index - 1
                        continue
                    }
                } else {
                    // When nothing matches, -low - 1 is negative, so the inv() below turns it back
                    // into low, the first entry greater than the key.
                    index = -low - 1
                }
                return if (index < 0) index.inv() else index
            }
        }
    }

    override fun a(): Boolean {
        return true
    }

    override fun o(map: B_2) {
    }

    override fun p(id: Int, type: Int): s1.G_2 {
        // Each call returns a new s1.k_2 and ignores id and type.
        val trackOutput = s1.k_2()
        return trackOutput
    }

    override fun h() {
    }

    override fun zza(): Any {
        // Kinds 5 and 6 read the same m4_2.b supplier, but 5 returns F() converted with toInt()
        // while 6 returns k() as is. Any other kind reads p5_2.b instead. A supplier value of
        // another type makes the cast throw.
        when (this.kind) {
            5 -> {
                val flags = m4_2.b.get()
                return (flags as p4_2).F().toInt()
            }
            6 -> {
                val flags = m4_2.b.get()
                return (flags as p4_2).k()
            }
            else -> {
                val flags = p5_2.b.get()
                return (flags as s5_2).zza()
            }
        }
    }

    override fun shutdown() {
    }
}
