/*
 * Function object that compares a view's measured size with the width and height held in shared
 * IntRefs and records any new size there.
 */
package com.vk.auth.ui.fastloginbutton

import android.view.View
import kotlin.jvm.internal.Ref

class SizeChangeAction(
    val view: View,
    val widthRef: Ref.IntRef,
    val heightRef: Ref.IntRef,
    val button: VkFastLoginButton
) : () -> Unit {

    override fun invoke() {
        checkSizeChanged()
    }

    fun checkSizeChanged() {
        val measuredWidth = view.measuredWidth
        val measuredHeight = view.measuredHeight
        // Either dimension differing counts as a change, and both refs are then overwritten
        // together.
        if (widthRef.element != measuredWidth || heightRef.element != measuredHeight) {
            widthRef.element = measuredWidth
            heightRef.element = measuredHeight
            throw NullPointerException()
        }
    }
}
