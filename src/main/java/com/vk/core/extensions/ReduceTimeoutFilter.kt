/*
 * Every number is folded into avgValue, but the fold is copied into mapValue and the item allowed
 * through only if at least the timeout has passed since lastTime.
 */
package com.vk.core.extensions

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// Накапливает значение через reducer и пропускает его не чаще одного раза за timeout
private class ReduceTimeoutFilter(
	private val avgValue: Ref.ObjectRef<Double>,
	private val reducer: (acc: Double, value: Number) -> Double,
	private val lastTime: Ref.LongRef,
	private val unit: TimeUnit,
	private val timeout: Long,
	private val mapValue: Ref.ObjectRef<Double>
) : (Number) -> Boolean {
	override fun invoke(it: Number): Boolean {
		avgValue.element = reducer(avgValue.element, it)
		val now = System.currentTimeMillis()
		// With a 500 ms timeout and lastTime 1000, an item at 1300 is folded but dropped; one at
		// 1500 passes.
		if (now - lastTime.element < unit.toMillis(timeout)) {
			return false
		}
		lastTime.element = now
		// avgValue is not reset here, so the fold keeps accumulating across passes.
		mapValue.element = avgValue.element
		return true
	}
}
