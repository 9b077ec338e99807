/*
 * Dispatches a click by kind. Kind 0 passes the payload's OAuth service to the container's
 * oauthClickListener. Kind 1 passes the holder's groups container to the payload callback. Any
 * other kind reports the payload game's id to the holder's onGameClicked.
 */
package com.vk.auth.ui

import android.view.View
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.browser.internal.ui.communitypicker.VkCommunityPickerActivity
import games.my.cloud.base.common_adapters.GameGridded
import app.gameslist.GameViewHolder

class DispatchingClickListener(val target: Any?, val kind: Int, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                target as VkOAuthContainerView
                // Nothing happens when the container has no oauthClickListener set.
                target.oauthClickListener?.invoke((payload as VkOAuthServiceInfo).oAuthService)
            }
            1 -> {
                target as VkCommunityPickerActivity.GroupHolder
                (payload as (AppsGroupsContainer) -> Unit).invoke(target.groupsContainer ?: return)
            }
            else ->  {
                target as GameViewHolder
                target.onGameClicked.invoke((payload as GameGridded).id)
            }
        }
    }
}
