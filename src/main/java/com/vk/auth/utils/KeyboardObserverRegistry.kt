/*
 * Holds a process-wide set of keyboard observers and a 100 dp pixel threshold computed once from
 * system density.
 */
package com.vk.auth.utils

import android.content.res.Resources
import kotlin.math.ceil

/**
 * 100dp в пикселях
 */
val hundredDpPx = ceil(
    Resources.getSystem().displayMetrics.density
        .times(100)
).toInt()

/**
 * Хранит подписчиков на изменения высоты клавиатуры.
 */
object KeyboardObserverRegistry {

    fun addObserver(observer: Observer) {
        observers += observer
    }

    fun removeObserver(observer: Observer) {
        observers -= observer
    }

    // A set, so adding an observer twice keeps one entry.
    val observers = mutableSetOf<Observer>()

    var currentSize: Int = 0

    // The top-level value rounds up: density 2.625 gives 262.5, stored as 263.
    val hundredDpPx: Int
        get() = com.vk.auth.utils.hundredDpPx

    interface Observer {
        fun onHeightChanged(height: Int)
        fun onHidden()
    }
}
