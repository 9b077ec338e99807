/*
 * Holds a state that Serializer writes as stateCode and then payload. A code of 0 marks the
 * initial state, which reset restores. Equality and hash use only stateCode, so states with
 * different payloads can still be equal. TextJoiner joins texts with commas.
 */
package app.share.model

import app.share.section.AppSectionModel
import com.vk.core.serialize.Serializer
import kotlin.text.o_2

abstract class SerializableState : Serializer.h_2() {

    var stateCode: Int = 0
    var payload: AppSectionModel? = null

    open fun isInitial(): Boolean {
        return stateCode == 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerializableState) return false
        return stateCode == other.stateCode
    }

    override fun hashCode(): Int {
        return stateCode
    }

    final override fun w0(s: Serializer) {
        s.y(stateCode)
        s.H(payload)
    }

    open fun reset() {
        stateCode = 0
        payload = null
    }

    /*
    * Склеивает тексты через ", ": первый обрабатывается o_2.x, остальные — o_2.z.
    * */
    class TextJoiner {

        val builder = StringBuilder()

        fun add(text: String) {
            // For example, adding "a" and then "b" gives o_2.x("a") + ", " + o_2.z("b").
            if (builder.isEmpty()) {
                builder.append(o_2.x(text))
            } else {
                builder.append(", ").append(o_2.z(text))
            }
        }

        override fun toString(): String {
            return builder.toString()
        }
    }
}
