/*
 * Routes view clicks by kind: kind 0 treats the target as a ShortcutActivity and retries opening
 * its shortcut, and any other kind passes the click to RewardNoAccessFragment.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.view.View
import games.my.cloud.feature_game_open.reward.RewardNoAccessFragment

internal class ShortcutClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    companion object {
        const val ACTIVITY = 0;
    }

    override fun onClick(view: View) {
        when (kind) {
            ACTIVITY -> {
                // This works only because ShortcutActivity registers the listener with
                // CLICK_ACTION_ID, which equals ACTIVITY.
                val activity = target as ShortcutActivity
                activity.presenter.openShortcut()
            }
            else -> {
                RewardNoAccessFragment.handleClick(target as RewardNoAccessFragment, view)
            }
        }

    }
}
