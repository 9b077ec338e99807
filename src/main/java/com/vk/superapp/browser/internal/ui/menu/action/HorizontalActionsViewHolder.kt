/*
 * Builds the menu row that shows a strip of horizontal actions, each drawn by a nested adapter and
 * cell holder. The outer holder chooses its layout manager and styling once, at construction, from
 * whether settings are open. Later, setData swaps in the action list and shows or hides the
 * divider. On each bind, the adapter gives a BaseActionAppHolder its action, text and icon. In
 * settings mode it also recolours the removal actions, restyles the cell and registers a
 * layout-change action for the recommendation buttons. Taps go through ItemClickHandler, which
 * receives the cell holder and so works with the action bound to it.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.measurement.internal.HorizontalActionsOnboarding
import com.vk.core.extensions.addLayoutChangeAction
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setBottomMargin
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickAction
import com.vk.core.extensions.setPaddingBottom
import com.vk.core.extensions.setTopMargin
import com.vk.core.util.Screen
import com.vk.core.view.TextViewEllipsizeEnd
import com.vk.typography.FontFamily
import drawables.BackgroundFactory
import app.typography.TextViewFonts

internal class HorizontalActionsViewHolder(
    listener: ActionMenuListener,
    inflater: LayoutInflater,
    parent: ViewGroup,
    horizontalActionsOnboarding: HorizontalActionsOnboarding
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_webapp_menu_section_horizontal_actions, parent, false)) {

    /**
     * Created once per row and reused; setData replaces its list rather than building a new
     * adapter.
     */
    val adapter: HorizontalActionsAdapter = HorizontalActionsAdapter(
        listener,
        horizontalActionsOnboarding
    )

    /**
     * Read once here, so setData uses the settings state as it was when this holder was built.
     */
    private val settingsOpen: Boolean = listener.appBridgeState.isSettingsOpen

    /**
     * Settings mode uses DefaultWidthSpreaderLayoutManager and a card look: an 8dp rounded
     * background, no divider, 12dp bottom padding and a 6dp top margin on the list. Otherwise a
     * plain, non-reversed horizontal LinearLayoutManager is used.
     */
    init {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.section_recycler)!!
        val layoutManager: RecyclerView.LayoutManager =
            if (listener.appBridgeState.isSettingsOpen) {
                DefaultWidthSpreaderLayoutManager(itemView.getContext())
            } else {
                LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false)
            }

        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        if (listener.appBridgeState.isSettingsOpen) {
            itemView.background = BackgroundFactory.createBackground(
                context = itemView.context,
                radius = Screen.dpFloat(8.0f),
            )
            itemView.findViewById<View>(R.id.vk_menu_divider)!!.setGone()
            setPaddingBottom(Screen.dp(12), itemView)
            setTopMargin(Screen.dp(6), recyclerView)
        }
    }

    /** Lists [item]'s actions; the divider below them hides when the item says so. */
    fun setData(item: ActionMenuItem.HorizontalActionsItem) {
        adapter.actions = item.actions
        // The whole list is replaced, so every cell is rebound rather than diffed.
        adapter.notifyDataSetChanged()
        val divider = itemView.findViewById<View>(R.id.vk_menu_divider)!!
        // With settings open, the divider stays gone even when hideSeparator is false.
        if (item.hideSeparator || settingsOpen) divider.setGone() else divider.visibility = View.VISIBLE
    }

    class HorizontalActionsAdapter(
        listener: ActionMenuListener,
        onboarding: HorizontalActionsOnboarding
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Stored as ActionSectionMarker but cast back to ActionMenuListener wherever
         * appBridgeState is needed; the cast holds because the constructor only accepts an
         * ActionMenuListener.
         */
        val listener: ActionSectionMarker = listener
        val onboarding: HorizontalActionsOnboarding = onboarding

        var actions: List<HorizontalAction> = emptyList()

        override fun getItemCount(): Int {
            return actions.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.getContext())
            // viewType is ignored, and every cell is a BaseActionAppHolder.
            return BaseActionAppHolder(listener as ActionMenuListener, inflater, parent, onboarding)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val appHolder = (viewHolder as BaseActionAppHolder)
            val action = actions[position]

            // Stored on the holder so that its click handler acts on the action last bound to this
            // recycled cell.
            appHolder.action = action

            val titleView: TextViewEllipsizeEnd = appHolder.titleView
            TextViewEllipsizeEnd.setEllipsizedText(titleView, appHolder.itemView.context.getString(action.textId))

            val iconRes: Int = action.iconId
            val iconView: ImageView = appHolder.iconView
            iconView.setImageResource(iconRes)

            // Colour choice, for example: with settings open, REMOVE_FROM_FAVORITES gets the
            // negative accent on both icon and title, and ADD_TO_RECOMMENDATION gets
            // vk_icon_secondary on both. With settings closed, only the icon is tinted and the
            // title colour is left as it was.
            if ((appHolder.listener as ActionMenuListener).appBridgeState.isSettingsOpen
                && (action === HorizontalAction.REMOVE_FROM_RECOMMENDATION || action === HorizontalAction.REMOVE_FROM_FAVORITES)
            ) {
                iconView.setColorFilter(appHolder.itemView.context.getThemeAttrData(R.attr.vk_background_accent_negative));
                titleView.setTextColor(appHolder.itemView.context.getThemeAttrData(R.attr.vk_text_accent_negative))
            } else if ((appHolder.listener as ActionMenuListener).appBridgeState.isSettingsOpen) {
                val titleColor = appHolder.itemView.context.getThemeAttrData(R.attr.vk_icon_secondary)
                titleView.setTextColor(titleColor)
                iconView.setColorFilter(titleColor);
            } else {
                iconView.setColorFilter(appHolder.itemView.context.getThemeAttrData(R.attr.vk_icon_secondary))
            }

            // Settings mode restyles the cell. The icon loses its bottom padding and background
            // and moves 10dp down. The title switches to a 13 medium font with 2dp above it and
            // 14dp below it.
            if ((appHolder.listener as ActionMenuListener).appBridgeState.isSettingsOpen) {
                setPaddingBottom(0, iconView)
                setTopMargin(Screen.dp(10), iconView)
                iconView.background = null
                TextViewFonts.applyFontFamily(titleView, FontFamily.MEDIUM, 13f)
                setTopMargin(Screen.dp(2), titleView)
                setBottomMargin(Screen.dp(14), titleView)

                // Only the two recommendation actions get an OnboardingScheduler, which is
                // attached as a layout-change action on the cell's view.
                if ((appHolder.listener as ActionMenuListener).appBridgeState.isSettingsOpen
                    && (action === HorizontalAction.ADD_TO_RECOMMENDATION || action === HorizontalAction.REMOVE_FROM_RECOMMENDATION)
                ) {
                    addLayoutChangeAction(OnboardingScheduler(appHolder, action), appHolder.itemView)
                }
            }
        }
    }

    class BaseActionAppHolder(
        listener: ActionMenuListener,
        inflater: LayoutInflater,
        parent: ViewGroup,
        horizontalActionsOnboarding: HorizontalActionsOnboarding
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.vk_webapp_menu_section_horizontal_action, parent, false)) {

        val listener: ActionSectionMarker = listener
        val onboarding: HorizontalActionsOnboarding = horizontalActionsOnboarding
        val titleView: TextViewEllipsizeEnd = itemView.findViewById<TextViewEllipsizeEnd>(R.id.action_text)!!
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.action_icon)!!
        var selected: Boolean = false
        var onboardingScheduled: Boolean = false

        /**
         * Null until the adapter binds this cell.
         */
        var action: HorizontalAction? = null

        init {
            // The click handler and the 8dp rounded background are set once, when the cell is
            // created, not on each bind.
            itemView.setOnClickAction(ItemClickHandler(this))
            itemView.background = BackgroundFactory.createBackground(
                context = itemView.context,
                radius = Screen.dpFloat(8.0F),
            )
        }
    }
}
