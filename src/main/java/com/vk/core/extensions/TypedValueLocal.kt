/*
 * Gives each thread its own TypedValue, created on first get.
 */
package com.vk.core.extensions

import android.util.TypedValue

class TypedValueLocal : ThreadLocal<TypedValue>() {

    override fun initialValue() = TypedValue()
}
