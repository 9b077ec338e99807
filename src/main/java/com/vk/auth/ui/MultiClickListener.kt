/*
 * Runs one of five click actions picked by kind, with target cast to that action's type. Kind 0
 * hides the hint view, and kind 1 selects a user row. Kind 2 sends a back press to the friends
 * picker. Kind 3 forwards to GameCardFragment.onPlayButtonClick, and any other kind forwards to
 * PromocodeFragment.onNavBackClick.
 */
package com.vk.auth.ui

import android.view.View
import com.vk.auth.ui.odnoklassniki.OdnoklassnikiUsersAdapter
import com.vk.superapp.browser.internal.ui.friends.VkFriendsPickerActivity
import games.my.cloud.feature_game_open.game_card.GameCardFragment
import games.my.cloud.feature_settings.promocode.PromocodeFragment

class MultiClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                target as VkOauthUnavailableHintView
                target.visibility = View.GONE
            }
            1 -> {
                target as OdnoklassnikiUsersAdapter.UserViewHolder
                target.user?.apply {
                    // The checkbox is toggled only while the user is not chosen, so a click never
                    // unchecks it. onItemClick runs either way, and nothing runs when the holder
                    // has no user.
                    if (!chosen) target.checkBox.toggle()
                    target.onItemClick(this)
                }
            }
            2 -> {
                (target as VkFriendsPickerActivity).onBackPressed()
            }
            3 -> {
                GameCardFragment.onPlayButtonClick(target as GameCardFragment, view)
            }
            else -> {
                PromocodeFragment.onNavBackClick(target as PromocodeFragment, view)
            }
        }
    }
}
