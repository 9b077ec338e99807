package com.vk.superapp.browser.internal.ui.changephone

import android.os.Bundle
import com.vk.superapp.browser.internal.bridges.js.features.JsHandlerRegistry
import com.vk.superapp.browser.ui.VkBrowserFragment

/**
 * The account's phone change page in a browser screen. The page reports the saved phone through
 * the [ACTION_SAVE_PHONE] custom message ([PhoneResultHandler]), which closes the screen; when the
 * screen goes, [ChangePhoneRegistry]'s listeners get the result, or a cancel if no phone was saved.
 */
class VkChangePhoneFragment : VkBrowserFragment() {

    var result: ChangePhoneResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JsHandlerRegistry.registerHandler(ACTION_SAVE_PHONE, PhoneResultHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations != true) {
            ChangePhoneRegistry.listeners.dispatch(result ?: ChangePhoneResult.CancelResult)
        }
    }

    companion object {
        const val ACTION_SAVE_PHONE = "savePhone"
    }
}
