package com.vk.superapp.core.extensions

import android.content.Context
import com.vk.superapp.core.ui.ProgressDialogWrapper

/**
 * Default dialog provider for OrderResult.withProgress; a new wrapper per call.
 */
object ContextDialogFactory : Function1<Context, ProgressDialogWrapper> {
    override fun invoke(context: Context): ProgressDialogWrapper = ProgressDialogWrapper(context)
}
