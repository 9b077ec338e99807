/*
 * Base bottom-sheet fragment whose wrapContext always returns ActivityContextResolver's result,
 * and subclasses cannot override it.
 */
package com.vk.auth.ui

import android.content.Context
import com.vk.superapp.ui.BaseBottomSheetFragment
import themes.ActivityContextResolver

abstract class ContextWrappingBaseActivity: BaseBottomSheetFragment() {

    final override fun wrapContext(context: Context): Context {
        return ActivityContextResolver.resolve(context)
    }
}
