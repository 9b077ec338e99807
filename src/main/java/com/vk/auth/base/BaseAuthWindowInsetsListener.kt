/*
 * Passes each window-insets change to the fragment's keyboard helper, which is created on first
 * use. The insets are returned unconsumed.
 */
package com.vk.auth.base

import android.view.View
import android.view.WindowInsets

internal class BaseAuthWindowInsetsListener(
    private val fragment: BaseAuthFragment<*>
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        fragment.keyboardHelperLazy.value.onWindowInsetsChanged(insets)
        return insets
    }
}
