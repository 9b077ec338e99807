package com.vk.superapp.core.extensions

import android.app.Activity
import com.vk.superapp.core.ui.ProgressDialogWrapper

/**
 * Default dialog provider for Observable.withProgress; a new wrapper per call.
 */
object ActivityDialogFactory : Function1<Activity, ProgressDialogWrapper> {
    override fun invoke(activity: Activity) = ProgressDialogWrapper(activity)
}
