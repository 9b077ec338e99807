/*
 * Supplies a function object that returns false on every call.
 */
package com.vk.superapp.vibration.js.bridge.api

internal object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
