/*
 * Routes a view click by the integer kind: 0 runs target as a no-argument function, 1 forwards to
 * GameCardFragment.onBackClick, and any other value to ProfileFragment.handleNavBackClick.
 */
package com.vk.auth.ui.odnoklassniki

import android.view.View
import games.my.cloud.feature_game_open.game_card.GameCardFragment
import games.my.cloud.feature_settings.profile.ProfileFragment

class ClickDelegate(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> GameCardFragment.onBackClick(target as GameCardFragment, view)
            else -> ProfileFragment.handleNavBackClick(target as ProfileFragment, view)
        }
    }
}
