/*
 * Routes a click to one of three actions chosen by kind, and casts target to the type that action
 * needs. Kind 0 opens the FAQ link through the links bridge. Kind 1 hides the keyboard, then sends
 * a back press to the fragment's activity. Any other value hands the click to
 * PromocodeFragment.onSendClick.
 */
package com.vk.auth.ui

import android.view.View
import api.request.SuperappBridgeHelper
import com.vk.auth.ui.odnoklassniki.VkAccountMigrationUnavailableFragment
import com.vk.core.util.KeyboardUtils
import com.vk.superapp.bridges.DefaultLinksBridge
import games.my.cloud.feature_settings.promocode.PromocodeFragment

class NavigationClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // kind and target must be paired when the listener is built, since a target of
                // another type throws ClassCastException at this cast.
                target as VkOauthUnavailableHintView
                (SuperappBridgeHelper.getLinksBridge() as DefaultLinksBridge).openLink(target.context, VkOauthUnavailableHintView.FAQ_URI)
            }
            1 -> {
                target as VkAccountMigrationUnavailableFragment
                KeyboardUtils.hideKeyboard(view.context)
                target.requireActivity().onBackPressed()
            }
            else -> PromocodeFragment.onSendClick(target as PromocodeFragment, view)
        }
    }
}
