/*
 * Maps any incoming number to the Double currently held in mapValue, ignoring the number itself.
 */
package com.vk.core.extensions

import kotlin.jvm.internal.Ref

private class AverageMapper(private val mapValue: Ref.ObjectRef<Double>) : (Number) -> Double {
    override fun invoke(it: Number): Double = mapValue.element
}
