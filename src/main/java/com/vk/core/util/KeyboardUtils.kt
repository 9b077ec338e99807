package com.vk.core.util

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.vk.superapp.core.extensions.findActivity

object KeyboardUtils {
    /** Asks the input method to show the soft keyboard for [view]. */
    @JvmStatic
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The window of [view]'s activity resizes for the soft keyboard, so the focused field stays in sight. */
    @JvmStatic
    fun setupKeyboard(view: View) {
        view.context.findActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /** Hides the soft keyboard of the activity [context] belongs to, if it shows one. */
    @JvmStatic
    fun hideKeyboard(context: Context) {
        val view = context.findActivity()?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
