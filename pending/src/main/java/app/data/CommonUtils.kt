package app.data

import app.arrays.ArrayUtils
import app.geometry.OffsetUtils
import app.geometry.SizeUtils
import app.size.SizeFactory
import app.support2.HelperUtils

import android.os.Parcel

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.pointer.f_2
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.input.pointer.util.a_2
import androidx.compose.ui.input.pointer.v_2
import androidx.compose.ui.layout.k0_2
import androidx.compose.ui.text.font.r_2
import androidx.compose.ui.text.font.w_2
import androidx.navigation.NavOptions
import androidx.navigation.m_2

import com.google.android.gms.internal.measurement.j0_2
import com.vk.auth.satauth.h_2

import java.util.regex.Matcher

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.math.sqrt
import kotlin.text.MatcherMatchResult

import kotlinx.coroutines.E0_2
import kotlinx.coroutines.E_2
import kotlinx.coroutines.N0_2
import kotlinx.coroutines.W_2
import kotlinx.coroutines.internal.i_2
import kotlinx.coroutines.x_2

open class CommonUtils : h_2 {

    companion object {

        // Style flags: 1 for bold weights, 2 for italic, 3 for both.
        @JvmStatic
        fun computeFlags(fontWeight: w_2, fontStyle: Int): Int {
            var result = 0
            // Any weight comparing at or above w_2.d counts as bold.
            val isBold = fontWeight.compareTo(w_2.d) >= 0
            val isItalic = r_2.a(fontStyle, 1)
            if (isItalic && isBold) {
                result = 3
            } else if (isBold) {
                result = 1
            } else if (isItalic) {
                result = 2
            }
            return result
        }

        @JvmStatic
        fun findMatchResult(matcher: Matcher, region: Int, input: CharSequence): MatcherMatchResult? =
            if (!matcher.find(region)) null else MatcherMatchResult(matcher, input)

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

        @JvmStatic
        fun packFloatPair(v1: Float, v2: Float): Long {
            // v1's raw bits fill the high 32 bits and v2's the low 32. The mask stops v2's sign
            // bits from spreading into the high half. E.g. 1f and 2f give 0x3F80000040000000.
            val packed = v1.toRawBits().toLong() shl 32 or (v2.toRawBits().toLong() and 0xFFFFFFFFL)
            k0_2.b
            return packed
        }

        @JvmStatic
        fun checkArgument(value: Boolean, message: String) {
            if (!value) throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun checkLongInRange(value: Long, min: Long, argName: String) {
            when {
                value < min -> throw IllegalArgumentException("$argName is out of range of [$min, 9223372036854775807] (too low)")
                value > Long.MAX_VALUE -> throw IllegalArgumentException("$argName is out of range of [$min, 9223372036854775807] (too high)")
            }
        }

        @JvmStatic
        fun checkIntInRange(argName: String, value: Int, min: Int, max: Int) {
            when {
                value < min -> throw IllegalArgumentException("$argName is out of range of [$min, $max] (too low)")
                value > max -> throw IllegalArgumentException("$argName is out of range of [$min, $max] (too high)")
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero passes; the exception carries no message.
            if (value < 0) throw IllegalArgumentException()
        }

        @JvmStatic
        fun requireNonNullArg(argument: Any?, message: String) {
            // Null gives NullPointerException, unlike the other checks here, which throw
            // IllegalArgumentException.
            argument ?: throw NullPointerException(message)
        }

        @JvmStatic
        fun dotProduct(a: FloatArray, b: FloatArray): Float {
            var sum = 0f
            // Loops over a's length; b must be at least as long or indexing throws.
            for (i in a.indices) sum += a[i] * b[i]
            return sum
        }

        @JvmStatic
        fun fitCurve(x: FloatArray, y: FloatArray, numPoints: Int, coefficients: FloatArray) {
            // Zero points cannot be fitted; this branch always ends in a throw.
            if (numPoints == 0) {
                HelperUtils.throwIllegalArgument("At least one point must be provided")
                throw NullPointerException()
            }

            // Degree is capped at 2 and at numPoints - 1, so the system is never underdetermined:
            // 1 point gives a constant, 2 a line, 3 or more a parabola.
            val maxDegree = if (2 < numPoints) 2 else numPoints - 1
            val basis = Array(maxDegree + 1) { FloatArray(numPoints) }

            // Row k holds x^k for every point; row 0 is all ones.
            for (point in 0 until numPoints) {
                basis[0][point] = 1f
                for (degree in 1..maxDegree) {
                    basis[degree][point] = basis[degree - 1][point] * x[point]
                }
            }

            val orthonormalBasis = Array(maxDegree + 1) { FloatArray(numPoints) }
            val inputMatrix = Array(maxDegree + 1) { FloatArray(maxDegree + 1) }

            for (degree in 0..maxDegree) {
                val temp = orthonormalBasis[degree]
                basis[degree].copyInto(temp, 0, 0, numPoints)

                // Gram-Schmidt: projections onto the earlier orthonormal rows are removed one at a
                // time from the updated vector.
                for (prevDegree in 0 until degree) {
                    val prevVector = orthonormalBasis[prevDegree]
                    val dot = dotProduct(temp, prevVector)
                    for (point in 0 until numPoints) {
                        temp[point] -= dot * prevVector[point]
                    }
                }

                val norm = sqrt(dotProduct(temp, temp).toDouble()).toFloat()
                // The norm is floored at 1e-6 so repeated x values, which make rows dependent, do
                // not divide by zero.
                val safeNorm = if (norm < 1.0E-6f) 1.0E-6f else norm
                val invNorm = 1f / safeNorm

                for (point in 0 until numPoints) {
                    temp[point] *= invNorm
                }

                val matrixRow = inputMatrix[degree]
                for (col in 0..maxDegree) {
                    // Upper-triangular R: entries below the diagonal are zero, the rest are this
                    // row dotted with each power row.
                    matrixRow[col] = if (col < degree) 0f else dotProduct(temp, basis[col])
                }
            }

            // Back-substitution from the highest degree: because R is upper triangular, each
            // coefficient needs only the higher ones already solved.
            for (degree in maxDegree downTo 0) {
                var accum = dotProduct(orthonormalBasis[degree], y)
                val row = inputMatrix[degree]
                for (term in maxDegree downTo degree + 1) {
                    accum -= row[term] * coefficients[term]
                }
                coefficients[degree] = accum / row[degree]
            }
        }

        @JvmStatic
        fun scaleOffset(size: Long, scaleFactor: Long): Long {
            val width = SizeUtils.getWidth(size)
            val scaledX = k0_2.a(scaleFactor) * width
            val height = SizeUtils.getHeight(size)
            return SizeFactory.create(scaledX, k0_2.b(scaleFactor) * height)
        }

        @JvmStatic
        fun trackVelocity(
            tracker: a_2,
            event: v_2
        ) {
            if (androidx.compose.ui.input.pointer.o_2.a(event)) {
                val xTracker: VelocityTracker1D = tracker.a
                ArrayUtils.fill(null, xTracker.d)
                xTracker.e = 0
                val yTracker: VelocityTracker1D = tracker.b
                ArrayUtils.fill(null, yTracker.d)
                yTracker.e = 0
                tracker.c = 0L
            }
            val isUp = androidx.compose.ui.input.pointer.o_2.c(event)
            val eventTime = event.b
            if (!isUp) {
                val changes = event.k ?: emptyList()
                for (i in 0 until changes.size) {
                    val change: f_2 = changes[i]
                    val time = change.a
                    val position = change.c
                    // Each sample goes to both axes with the same timestamp, so x and y stay
                    // paired.
                    tracker.a.a(time, OffsetUtils.getX(position))
                    tracker.b.a(time, OffsetUtils.getY(position))
                }
                val eventPosition = event.l
                tracker.a.a(eventTime, OffsetUtils.getX(eventPosition))
                tracker.b.a(eventTime, OffsetUtils.getY(eventPosition))
            }
            if (androidx.compose.ui.input.pointer.o_2.c(event)) {
                // More than 40 ms since the previous event resets both axes, so stale samples are
                // not mixed into the velocity.
                val elapsed = eventTime - tracker.c
                if (elapsed > 40L) {
                    val xTracker: VelocityTracker1D = tracker.a
                    ArrayUtils.fill(null, xTracker.d)
                    xTracker.e = 0
                    val yTracker: VelocityTracker1D = tracker.b
                    ArrayUtils.fill(null, yTracker.d)
                    yTracker.e = 0
                    tracker.c = 0L
                }
            }
            // Set after the gap check, so the next call measures its gap from this event.
            tracker.c = eventTime
        }

        @JvmStatic
        fun pagerVelocity(state: PagerState): Float =
            if (state.l().c() == Orientation.Horizontal) {
                OffsetUtils.getX(state.p())
            } else {
                OffsetUtils.getY(state.p())
            }

        @JvmStatic
        fun isAtTarget(state: PagerState): Boolean {
            val settled = state.l().f()
            return if (pagerVelocity(state) > 0f) settled else !settled
        }

        @JvmStatic
        fun buildNavOptions(optionsBuilder: Function1<m_2, Unit>): NavOptions {
            val builder = m_2()
            // The caller's lambda runs first so the fields read below hold its settings.
            optionsBuilder(builder)
            val launchSingleTop = builder.b
            val navBuilder = builder.a
            navBuilder.setLaunchSingleTop(launchSingleTop)
            // Always false, overriding anything the lambda set on the builder.
            navBuilder.setRestoreState(false)
            // The pop-up is never inclusive.
            navBuilder.setPopUpTo(builder.c, false, builder.d)
            return navBuilder.build()
        }

        @JvmStatic
        fun isValidFraction(value: Double?, default: Boolean): Boolean {
            // Null yields the caller's default rather than false.
            if (value == null) return default
            // Accepts the closed range [0, 1]: 0.0 and 1.0 pass, 1.0001 and NaN fail.
            if (!value.isNaN() && value >= 0.0 && value <= 1.0) return true
            return false
        }

        @JvmStatic
        fun readNonNullString(parcel: Parcel): String =
            parcel.readString() ?: throw NullPointerException()

        /**
         * Suspends and hands the continuation back to its dispatcher; when the dispatcher runs it
         * unconfined, pending unconfined work is processed inline instead.
         */
        @JvmStatic
        public suspend fun awaitDispatch(): Unit {
            // Returns Unit to carry on without suspending, or COROUTINE_SUSPENDED once the
            // continuation has been handed to a dispatcher or event loop.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val context = continuation.context
                j0_2.h(context)
                val dispatched = E_2.j(continuation) as? i_2
                // A continuation that is not an i_2 returns at once without being dispatched.
                if (dispatched == null) {
                    Unit
                } else {
                    val dispatcher: x_2 = dispatched.d
                    if (dispatcher.S0(context)) {
                        dispatched.i = Unit
                        dispatched.c = 1
                        dispatcher.N0(context, dispatched)
                        COROUTINE_SUSPENDED
                    } else {
                        val yieldContext = N0_2()
                        val dispatchContext = context + yieldContext
                        dispatched.i = Unit
                        dispatched.c = 1
                        dispatcher.N0(dispatchContext, dispatched)
                        if (yieldContext.b) {
                            val eventLoop: W_2 = E0_2.a()
                            val queue = eventLoop.e
                            if (queue != null && !queue.isEmpty()) {
                                if (eventLoop.c1()) {
                                    dispatched.i = Unit
                                    dispatched.c = 1
                                    eventLoop.Z0(dispatched)
                                    COROUTINE_SUSPENDED
                                } else {
                                    eventLoop.b1(true)
                                    // V0(true) follows b1(true) on every path, including when g
                                    // itself throws.
                                    try {
                                        dispatched.run()
                                        while (eventLoop.j1()) {}
                                    } catch (e: Throwable) {
                                        try {
                                            dispatched.g(e, null)
                                        } catch (fatal: Throwable) {
                                            eventLoop.V0(true)
                                            throw fatal
                                        }
                                    }
                                    eventLoop.V0(true)
                                    Unit
                                }
                            } else {
                                Unit
                            }
                        } else {
                            COROUTINE_SUSPENDED
                        }
                    }
                }
            }
        }

        // Scrambles the bits of a hash code.
        @JvmStatic
        fun smear(hashCode: Int): Int =
            (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

    }

}
