package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewtarget.ToggleSetting
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.internal.cache.BrowserState
import com.vk.superapp.browser.ui.VkBrowserView

/**
 * The browser's action menu sheet for the app its [container] shows: [show] builds the menu from the
 * app's data (the main list builder) and lists its other actions; a tapped action closes the sheet
 * and goes to [actionDispatcher]. The header, horizontal-action, recommendation and banner rows wait
 * with their holders, so the sheet lists the other actions alone.
 */
internal class ActionMenuDialog(val container: VkBrowserView) : ActionMenuListener {

    val context: Context get() = container.context

    val actionDispatcher: ActionDispatcher = OtherActionDispatcher(this)

    override val appBridgeState: BrowserState get() = container.browser.state

    var bottomSheet: ModalBottomSheet? = null
        private set

    fun show() {
        val app = container.presenter.requireApp()
        val state = ActionMenuState(
            app, false, false, false, false, app.isFavorite, null, null,
            ToggleSetting(appBridgeState.data.isDebugEnabled, OtherAction.DISABLE_DEBUG, OtherAction.ENABLE_DEBUG),
            ToggleSetting(app.isFavorite, HorizontalAction.REMOVE_FROM_FAVORITES, HorizontalAction.ADD_TO_FAVORITES),
            null,
            ToggleSetting(false, OtherAction.DISALLOW_NOTIFICATIONS, OtherAction.ALLOW_NOTIFICATIONS),
            ToggleSetting(app.isGame, OtherAction.DELETE_GAME, OtherAction.DELETE_APP),
            ToggleSetting(false, OtherAction.REMOVE_FROM_PROFILE, OtherAction.ADD_TO_PROFILE),
            ToggleSetting(app.isBadgesAllowed == true, OtherAction.DISALLOW_BADGES, OtherAction.ALLOW_BADGES),
            ToggleSetting(app.isRecommended == true, HorizontalAction.REMOVE_FROM_RECOMMENDATION, HorizontalAction.ADD_TO_RECOMMENDATION),
            ToggleSetting(false, OtherAction.REMOVE_FROM_FAVE, OtherAction.ADD_TO_FAVE),
            null,
        )
        val items = MainActionListBuilder().buildActions(state).filterIsInstance<ActionMenuItem.OtherActionsItem>()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = OtherActionsAdapter(items)
        }
        bottomSheet = ModalBottomSheet.Builder(context).setView(list).show(TAG)
    }

    fun dismiss() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onOtherActionClick(action: OtherAction) {
        dismiss()
        MenuActionClickHandler(this, action).invoke()
    }

    private inner class OtherActionsAdapter(private val items: List<ActionMenuItem.OtherActionsItem>) :
        RecyclerView.Adapter<OtherActionViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherActionViewHolder =
            OtherActionViewHolder(this@ActionMenuDialog, actionDispatcher as OtherActionDispatcher, LayoutInflater.from(parent.context), parent)

        override fun onBindViewHolder(holder: OtherActionViewHolder, position: Int) = holder.setData(items[position])
    }

    companion object {
        const val TAG = "vk_action_menu"
    }
}
