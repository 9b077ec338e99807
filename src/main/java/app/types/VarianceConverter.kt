/*
 * Maps each internal Variance constant to its TypeVariance counterpart; the when has no else
 * branch, so it must list every Variance constant.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

object VarianceConverter {
    fun toTypeVariance(variance: Variance): TypeVariance = when(variance) {
        Variance.INVARIANT -> TypeVariance.INV
        Variance.IN_VARIANCE -> TypeVariance.IN
        Variance.OUT_VARIANCE -> TypeVariance.OUT
    }
}
