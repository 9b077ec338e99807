package com.vk.auth.enteremail.binding

import ed.n_2
import kotlin.jvm.functions.Function1
import zd.j_2

// 0 - Long
// 1 - n_2
// 2 - j_2
// other - Boolean
class MappingFunction(private val mapper: Function1<*, *>, private val kind: Int) : hd.f_2<Any?, Any?> {
    /**
     * Generic casts are erased, so kind only labels the expected result. A mapper returning
     * another type is not caught here.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> (mapper as Function1<Any?, Long>).invoke(value)
        1 -> (mapper as Function1<Any?, n_2>).invoke(value)
        2 -> (mapper as Function1<Any?, j_2>).invoke(value)
        else -> (mapper as Function1<Any?, Boolean>).invoke(value)
    }
}
