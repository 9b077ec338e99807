/*
 * Singleton function object that creates a new VkAndroidDialog for the given Activity on every
 * call.
 */
package com.vk.superapp.core.extensions

import android.app.Activity
import com.vk.superapp.core.ui.VkAndroidDialog

object ActivityDialogFactory : Function1<Activity, VkAndroidDialog> {
    override fun invoke(activity: Activity) = VkAndroidDialog(activity)
}
