/*
 * Finds the FragmentActivity behind the bridge's Context by repeatedly following
 * ContextWrapper.baseContext. It returns null when the bridge has no context or when the chain
 * ends at something that is not a FragmentActivity.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/**
 * Resolves the FragmentActivity behind the bridge's Context, unwrapping ContextWrappers.
 */
internal class BridgeActivityProvider(private val bridge: JsVkBrowserBridge) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? {
        var context = bridge.context
        if (context != null) {
            var isActivity = false

            // Stops at the first FragmentActivity or at the first context that is not a wrapper;
            // for example, a ContextThemeWrapper around an activity needs one unwrap step.
            while (true) {
                isActivity = context is FragmentActivity
                if (isActivity || context !is ContextWrapper) {
                    break
                }

                context = context.baseContext
            }

            return if (isActivity) context as FragmentActivity else null
        }

        return null
    }
}
