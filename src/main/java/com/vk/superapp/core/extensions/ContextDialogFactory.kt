/*
 * Singleton function object that creates a new VkAndroidDialog for any Context on every call.
 */
package com.vk.superapp.core.extensions

import android.content.Context
import com.vk.superapp.core.ui.VkAndroidDialog

object ContextDialogFactory : Function1<Context, VkAndroidDialog> {
    override fun invoke(context: Context): VkAndroidDialog = VkAndroidDialog(context)
}
