/*
 * Counts clicks in a shared IntRef. From the requiredClicks-th click on, every click opens the
 * debug screen, because the count never resets.
 */
package com.vk.auth

import android.view.View
import kotlin.jvm.internal.Ref.IntRef
import bridges.SuperappBridges

class ClickCounterListener(val clickCounter: IntRef, val requiredClicks: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (++clickCounter.element >= requiredClicks) {
            SuperappBridges.getUiRouterBridge().openDebugScreen(view.context)
        }
    }
}
