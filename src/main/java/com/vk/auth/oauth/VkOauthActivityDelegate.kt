package com.vk.auth.oauth

import android.app.Activity
import com.vk.auth.base.ActivityAuthView

/**
 * The view of an OAuth service's activity: an activated (or already linked) service closes it
 * with RESULT_OK, a failure with RESULT_CANCELED.
 */
class VkOauthActivityDelegate(activity: Activity) : ActivityAuthView(activity), OAuthView {

    fun onSuccessActivated() = finish(Activity.RESULT_OK)

    fun onAlreadyActivated() = finish(Activity.RESULT_OK)

    fun onError() = finish(Activity.RESULT_CANCELED)

    private fun finish(resultCode: Int) {
        activity.setResult(resultCode)
        activity.finish()
    }
}
