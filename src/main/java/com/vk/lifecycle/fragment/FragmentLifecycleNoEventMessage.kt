/*
 * Supplies a fixed error message naming the INITIALIZED lifecycle state and
 * FragmentLifecycleAdapter.
 */
package com.vk.lifecycle.fragment

import androidx.lifecycle.Lifecycle

internal object FragmentLifecycleNoEventMessage: (() -> String) {
    override fun invoke(): String = "No event down from ${Lifecycle.State.INITIALIZED} in component FragmentLifecycleAdapter."
}
