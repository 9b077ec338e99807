/*
 * Click listener whose meaning is chosen by type, which fixes how owner and extra are cast. Type 0
 * retries loading in a VkBrowserView, and type 1 cancels a dialog. Any other value reveals the
 * launchers of a GameCardFragment. A type that does not match the owner and extra passed in fails
 * with ClassCastException on click.
 */
package com.vk.superapp.browser.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.show
import com.vk.superapp.bridges.SuperappUiRouterBridge
import games.my.cloud.feature_game_open.game_card.GameCardFragment
import launchers.LaunchClickListener

class ClickDispatcher(
    private val owner: Any,
    private val type: Int,
    private val extra: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // The views are hidden and the progress shown before reload, so the user never sees
            // the error and the spinner together.
            0 -> {
                (owner as VkBrowserView).apply {
                    val errorView = extra as ViewGroup
                    loadingContainer?.setInvisible()
                    errorView.setInvisible()
                    progressView?.show()
                    presenter.reload()
                }
            }
            // The callback's onCancel runs before the AlertDialog held in extra is dismissed.
            1 -> {
                (owner as SuperappUiRouterBridge.DialogCallback).onCancel()
                (extra as AlertDialog).dismiss()
            }
            else -> {
                (owner as GameCardFragment).apply {
                    // The extra holds the launch list that the play button will use from now on.
                    val launches = extra as List<*>
                    binding.rvLaunchers?.visibility = View.VISIBLE
                    // The list becomes visible first and then fades in to full opacity.
                    binding.rvLaunchers?.animate()?.alpha(1f)
                    // The play button is rebound, so the next tap goes to LaunchClickListener with
                    // this list.
                    binding.actionPlay.setOnClickListener(LaunchClickListener(this, 2, launches))
                }
            }
        }
    }
}
