/*
 * Groups unrelated static helpers: float-pair packing and halving, executor-to-dispatcher
 * wrapping, name and flexible-type rendering, hash combining, fatal rethrow and TaskState parsing.
 * renderNameList relies on renderEscapedName, and renderFlexibleType on isNullableVariant.
 */
package app.auth

import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.measurement.internal.I_2
import games.my.cloud.repositories.offerwall.TaskState
import hashing.IntHashing
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class CommonUtils : I_2 {
    override fun zza(): Any? = (s4_2.b.get() as v4_2).p()

    companion object {
        // Puts left's bits in the high 32 bits and right's in the low 32; masking right stops its
        // sign extension from filling the high half.
        @JvmStatic
        fun packFloatPair(left: Float, right: Float): Long = ((left.toBits().toLong()) shl 32) or (right.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun createDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

        @JvmStatic
        fun halveSize(size: Long): Long {
            // A packed value equal to this constant is refused with IllegalStateException before
            // any halving.
            check(size != 9205357640488583168L) { "Size is unspecified" }
            // Unpacks each half, divides it by two and repacks, so 10f and 4f become 5f and 2f.
            return packFloatPair(
                Float.fromBits((size shr 32).toInt()) / 2f,
                Float.fromBits((size and 0xFFFFFFFF).toInt()) / 2f
            )
        }

        // Wraps keywords and names that are not plain identifiers in backticks.
        @JvmStatic
        fun renderEscapedName(name: Name): String {
            // Escapes a keyword, a name with any character besides letter, digit or underscore, an
            // empty name, or one whose first code point cannot start a Java identifier; "1a"
            // becomes `1a`.
            return if (KeywordStringsGenerated.KEYWORDS.contains(name.asString()) ||
                !name.asString().all { c -> Character.isLetterOrDigit(c) || c == '_' } ||
                name.asString().isEmpty() || !Character.isJavaIdentifierStart(name.asString().codePointAt(0))
            ) {
                "`" + name.asString() + "`"
            } else name.asString()
        }

        @JvmStatic
        fun renderNameList(list: List<Name>): String {
            val sb = StringBuilder()
            list.forEach {
                // A dot goes before every part but the first; escaping never yields an empty part,
                // since an empty name renders as two backticks.
                if (sb.isNotEmpty()) sb.append(".")
                sb.append(renderEscapedName(it))
            }
            return sb.toString()
        }

        @JvmStatic
        fun renderFlexibleType(lowerRendered: String, lowerPrefix: String, upperRendered: String, upperPrefix: String, foldedPrefix: String): String? {
            // Either rendering lacking its prefix means the pair cannot be folded, so null is
            // returned.
            if (!lowerRendered.startsWith(lowerPrefix) || !upperRendered.startsWith(upperPrefix)) return null

            val lowerInner = lowerRendered.substring(lowerPrefix.length)
            val upperInner = upperRendered.substring(upperPrefix.length)
            val foldedInner = foldedPrefix + lowerInner

            return when {
                lowerInner == upperInner -> { foldedInner }
                // Lower "String", upper "String?" and folded prefix "kotlin." give
                // "kotlin.String!".
                isNullableVariant(lowerInner, upperInner) -> { "$foldedInner!" }
                else -> { null }
            }
        }

        @JvmStatic
        fun combineHash(a: Int, b: Int): Int = IntHashing.combine(a, b, 31)

        @JvmStatic
        fun rethrowFatal(e: Throwable) {
            // Any other throwable returns normally, leaving the caller to handle it.
            when (e) {
                is VirtualMachineError -> throw e
                is ThreadDeath -> throw e
                is LinkageError -> throw e
            }
        }

        // Unknown strings fall back to LOCKED instead of failing.
        @JvmStatic
        fun taskStateFromString(s: String): TaskState =
            when (s) {
                "locked" -> TaskState.LOCKED
                "progress" -> TaskState.IN_PROGRESS
                "finished" -> TaskState.DONE
                "payed" -> TaskState.PAYED
                else -> TaskState.LOCKED
            }

        @JvmStatic
        fun isNullableVariant(lower: String, upper: String): Boolean = when {
            // Strips every question mark from upper, so "List<Int?>?" matches lower "List<Int>".
            lower == upper.replace("?", "") -> true
            // Otherwise upper must be lower plus one trailing mark, bare or after parentheses, as
            // "(() -> Unit)?".
            upper.endsWith("?") -> ("$lower?" == upper) || "($lower)?" == upper
            else -> false
        }
    }
}
