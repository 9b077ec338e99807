/*
 * Invoking this string supplier never returns a string: it calls H_2 with null, then throws
 * NullPointerException.
 */
package com.vk.lifecycle.fragment

import androidx.lifecycle.H_2

internal class FragmentLifecycleFailure(arguments: ScriptBuilder?) : (() -> String) {
    var builder: ScriptBuilder? = null
    override fun invoke(): String {
        H_2(null)
        throw NullPointerException()
    }
}
