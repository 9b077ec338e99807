package app.util

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputConnection

import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.B_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.C_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.work.b_2

import card.CardDrawable
import card.CardMath
import card.CardViewHolder

import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.t5
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.measurement.internal.I_2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

import kotlin.math.ceil
import kotlin.reflect.jvm.internal.impl.descriptors.Q_2
import kotlin.reflect.jvm.internal.impl.storage.k_2
import kotlin.reflect.jvm.internal.impl.types.S_2
import kotlin.reflect.jvm.internal.impl.types.T_2
import kotlin.reflect.jvm.internal.impl.types.V_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.v_2

import org.json.JSONArray
import org.json.JSONObject

import app.client.connection.TypeWrapper

import widget.HintProvider

open class CompatHelpers(val kind: Int) : I_2 {

    constructor(storageManager: k_2) : this(10) {
        storageManager.a()
    }

    fun replaceUpperBound(
        descriptor: Q_2,
        typeAttr: TypeWrapper,
        typeParameterUpperBoundEraser: S_2,
        erasedUpperBound: v_2,
    ): T_2 = V_2(erasedUpperBound, Variance.OUT_VARIANCE)

    /**
     * Applies the maximum elevation to the card background and updates the shadow padding.
     */
    fun setMaxElevation(holder: CardViewHolder, maxElevation: Float) {
        val drawable = getCardDelegate(holder)
        val delegate = holder as CardView.a
        val useCompatPadding = delegate.`this$0`.useCompatPadding
        val view = delegate.`this$0`
        val preventCornerOverlap = view.preventCornerOverlap
        // The drawable is rebuilt and invalidated only when elevation or a padding flag changed,
        // so repeated calls with the same values do no layout work.
        if (maxElevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = maxElevation
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding, all four paddings are reset to zero.
        if (!view.useCompatPadding) {
            delegate.a(0, 0, 0, 0)
        } else {
            val elevation = getCardDelegate(holder).elevation
            val radius = getCardDelegate(holder).radius
            // Rounding up keeps the integer padding at least as large as the computed float, e.g.
            // 3.2 becomes 4.
            val horizontal = ceil(CardMath.horizontalPadding(elevation, radius, view.preventCornerOverlap)).toInt()
            val vertical = ceil(CardMath.verticalPadding(elevation, radius, view.preventCornerOverlap)).toInt()
            delegate.a(horizontal, vertical, horizontal, vertical)
        }
    }

    override fun zza(): Any? = when (kind) {
        6 -> (u5_2.b.get() as t5).g()
        else -> (s4_2.b.get() as v4_2).o()
    }

    companion object {

        fun edgeInsets(f: Float): B_2 = B_2(f, 0, 0, 0)

        fun createExecutor(z: Boolean): ExecutorService {
            val threadFactory: ThreadFactory = b_2(z)
            // Pool size is one less than the core count, clamped to 2..4. For example, 8 cores
            // give 4 threads and 1 core gives 2.
            return Executors.newFixedThreadPool(
                Runtime.getRuntime().availableProcessors().minus(1).coerceIn(2, 4),
                threadFactory
            )
        }

        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Fraction is not clamped: 0 gives start, 1 gives stop, and values outside 0..1
            // extrapolate. For example, lerp(10, 20, 0.25) = 12.5.
            return (1 - fraction) * start + fraction * stop
        }

        /**
         * Math.round returns a Long, so the result is narrowed back to Int. For example, fraction
         * 0.5 from 0 to 3 gives 0 + round(1.5) = 2.
         */
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
            start + Math.round((stop - start).toDouble() * fraction).toInt()

        /**
         * Fills in the IME hint text from the nearest enclosing hint provider, if none is set yet.
         */
        fun maybeSetHintText(inputConnection: InputConnection?, outAttrs: EditorInfo, editText: View) {
            // An existing hint is never overwritten.
            if (inputConnection == null || outAttrs.hintText != null) return
            var parent = editText.parent as? View ?: return
            while (parent is View) {
                if (parent is HintProvider) {
                    outAttrs.hintText = (parent as? HintProvider)?.getHint()
                    return
                }
                // The walk stops at the first ancestor that is not a View.
                parent = parent.parent as? View ?: return
            }
        }

        /**
         * Sets the elements from [start] (inclusive) to [end] (exclusive) to null.
         */
        fun clearArray(start: Int, end: Int, array: Array<Any?>): Unit {
            // Does nothing when start >= end. Indices outside the array throw.
            for (i in start until end) {
                array[i] = null
            }
        }

        /**
         * Reads every element of the JSON array as a string.
         */
        fun toStringList(array: JSONArray): ArrayList<String> {
            val len: Int = array.length()
            val list = ArrayList<String>(len)
            for (i in 0 until len) {
                list.add(array.getString(i))
            }
            return list
        }

        fun getCardDelegate(holder: CardViewHolder): CardDrawable = ((holder as CardView.a).a as CardDrawable)

        /**
         * Fast cube root approximation: bit-hack initial guess refined by two Newton iterations.
         */
        fun cubeRoot(f: Float): Float {
            // The masked raw bits divided by 3 plus a fixed offset give a rough first guess, which
            // the two Newton steps below then refine.
            val guess = Float.fromBits(((f.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Newton step for g³ = f: g − (g³ − f)/(3g²) simplifies to g − (g − f/g²)/3. For
            // example, f = 8 with a guess of 2 stays at 2.
            val refined = guess - (guess - f / (guess * guess)) * 0.33333334f
            return refined - (refined - f / (refined * refined)) * 0.33333334f
        }

        /**
         * A missing key defaults to true.
         */
        fun optUseWaterfall(json:JSONObject):Boolean {
            if (json.has("use_waterfall")) return json.getBoolean("use_waterfall")
            return true
        }
         /**
          * These helpers return null only for an absent key. A present key is read with the strict
          * getter.
          */
         fun optStringIfPresent(key:String,json:JSONObject ):String ?= if (json.has(key))json.getString(key)else null
        fun optInteger(key:String,json:JSONObject ): Int?= if (json.has(key))json.getInt(key)else null
        fun optBoolean(key:String,json:JSONObject):Boolean ?= if (json.has(key))json.getBoolean(key)else null
        fun optLong(key:String,json:JSONObject):Long ?= if (json.has(key))json.getLong(key)else null
        /**
         * Both a missing key and an explicit JSON null give null.
         */
        fun optNullableString(key:String,json:JSONObject):String ?= if (json.isNull(key))null else json.optString ( key )

        fun TextFieldValue.toExtractedText(): ExtractedText {
            val extractedText = ExtractedText()
            val text = text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1 // -1 means full text
            extractedText.selectionStart = C_2.f(selection)
            extractedText.selectionEnd = C_2.e(selection)
            // Text containing a newline is never flagged single-line.
            extractedText.flags = if (text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
            return extractedText
        }

        fun LayoutNode.hasLayoutParent(): Boolean {
            val foundationEnabler = d ?: return false
            val el = O()
            return el?.d == null || C().b
        }
    }
}
