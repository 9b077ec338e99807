/*
 * Feeds a RecyclerView with the identity screen's rows: section titles, identity cards, add-field
 * buttons, a limit notice and a link text row. Each item's viewType picks the holder built in
 * onCreateViewHolder. That holder sets the view's styling and click handling once, and
 * onBindViewHolder only fills in text from the item at that position. On a click the item is
 * looked up again by adapter position, and a card or a button's type string goes to the matching
 * constructor callback. The adapter also answers span and spacing questions for a grid layout
 * through a SpacingDecoration it owns.
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import items.AddFieldItem
import items.HeaderItem
import items.IdentityAdapterItem
import items.IdentityAdapterItemCard
import items.IdentityAdapterItemLimitText
import models.IdentityCard
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import views.AddFieldView
import views.AddFieldViewHolder
import app.typography.TextViewFonts
import theme.setThemeTextColor
import com.vk.core.extensions.setOnClickAction
import com.vk.core.util.Screen
import com.vk.core.view.VkClickableLinkSpan
import com.vk.core.view.VkLinkParser
import com.vk.core.view.VkLinkedTextView
import com.vk.lists.DataAdapter
import com.vk.lists.SpanLookup
import com.vk.lists.decoration.SpacingDecoration
import com.vk.superapp.browser.internal.ui.identity.IdentityTextHelper
import com.vk.typography.FontFamily
import colors.ColorResolver
import app.client.connection.Checks

internal class IdentityListAdapter(
    private val onButtonClick: (String) -> Unit,
    private val onCardClick: (IdentityCard) -> Unit,
) : DataAdapter<IdentityAdapterItem, RecyclerView.ViewHolder>(), SpanLookup, SpacingDecoration.Callback {

    /**
     * Built with this adapter as its callback, so span sizes come from the decoration working over
     * this same list.
     */
    private val decorator = SpacingDecoration(this)

    /**
     * Only rows whose view type is 0 stretch across every column; the others take the width that
     * getSpanSize reports.
     */
    override fun isFullSpan(position: Int): Boolean = getItemViewType(position) == 0

    override fun getSpanSize(position: Int): Int = decorator.getSpanSize(position)

    /**
     * The item carries its own view type, and RecyclerView passes that value to
     * onCreateViewHolder. Each item class must therefore report the type whose holder matches the
     * cast made for it in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getList()[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getList()[position]

        // Holders not matched here get nothing on bind; LinkHolder, for one, fills its text once
        // when it is created.
        when (holder) {
            is ButtonHolder -> {
                // If a holder built for one view type meets an item of another class, this cast
                // fails with ClassCastException.
                item as AddFieldItem
                val buttonView = holder.itemView as TextView
                buttonView.text = IdentityTextHelper.buttonText(buttonView.context, item.type)
            }
            is TitleHolder -> {
                item as HeaderItem
                val titleView = holder.itemView as TextView
                // Titles are shown upper-cased whatever their stored case, e.g. "Phone" appears as
                // "PHONE".
                titleView.text = item.title.uppercase()
            }
            is CardHolder -> {
                item as IdentityAdapterItemCard
                holder.titleView.text = item.card.title
                holder.subtitleView.text = item.card.subtitle
            }
            is LimitTextHolder -> {
                item as IdentityAdapterItemLimitText
                val labelView = holder.itemView as TextView
                // The limit text is lower-cased before it goes into the format string, so it reads
                // as part of a sentence.
                labelView.text = labelView.context.getString(
                    2132084220,
                    IdentityTextHelper.limitText(labelView.context, item.type).lowercase()
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> AddFieldViewHolder(AddFieldView(parent.context))
            2131624349 -> CardHolder(
                LayoutInflater.from(parent.context)
                    .inflate(2131624349, parent, false)
            )
            // Title rows are plain TextViews built in code: one line, vertically centred, medium
            // 14 font, 16dp side padding, and a fixed 42dp height set through the layout params
            // below.
            2131624342 -> TitleHolder(
                TextView(parent.context)
                    .apply {
                        setTextColor(ColorResolver.Compat.resolveColor(parent.context, 2131100675))
                        setPadding(Screen.dp(16f), 0, Screen.dp(16f), 0)
                        setSingleLine()
                        gravity = Gravity.CENTER_VERTICAL
                        maxLines = 1
                        setLines(1)
                        TextViewFonts.applyFontFamily(
                            this,
                            FontFamily.MEDIUM,
                            14f
                        )
                        layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            Screen.dp(42)
                        )
                    }
            )
            2131624348 -> LinkHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(
                        2131624348,
                        parent,
                        false
                    )
            )
            // The limit notice is a TextView built in code with 16dp padding on every side and a
            // 14dp text size.
            4 -> LimitTextHolder(
                TextView(parent.context)
                    .apply {
                        setPadding(Screen.dp(16f), Screen.dp(16f), Screen.dp(16f), Screen.dp(16f))
                        setThemeTextColor(2130970613)
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            14f
                        )
                    }
            )
            2131624363 -> ButtonHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(
                        2131624363,
                        parent,
                        false
                    )
            ).apply {
                (itemView as TextView).apply {
                    TextViewFonts.applyFontFamily(this, FontFamily.REGULAR)
                    // The listener is set once per holder, so at tap time it reads the item at the
                    // holder's current adapterPosition. It does not keep the item that was bound
                    // when the holder was created, which keeps it correct after the holder is
                    // recycled.
                    setOnClickAction {
                        val buttonItem = getList()[adapterPosition] as AddFieldItem

                        onButtonClick.invoke(buttonItem.type)
                    }
                    // Side padding matches the title rows, so button text lines up with the
                    // section headers.
                    setPadding(Screen.dp(16f), 0, Screen.dp(16f), Screen.dp(1))
                }
            }
            else -> {
                // The layout is inflated before the view type is rejected
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                throw IllegalStateException("unsupported this viewType")
            }
        }
    }

    private inner class ButtonHolder(view: View) : RecyclerView.ViewHolder(view)

    private class TitleHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView = view.findViewById(R.id.identityAdapterCardTitle)
        val subtitleView: TextView = view.findViewById(R.id.identityAdapterCardSubTitle)

        init {
            // Looks up the item by current position, as the button does, so a recycled card
            // reports whichever card is bound to it now.
            view.setOnClickAction {
                val cardItem = getList()[adapterPosition] as IdentityAdapterItemCard

                onCardClick(cardItem.card)
            }
        }
    }

    private class LimitTextHolder(view: View) : RecyclerView.ViewHolder(view)

    private class LinkHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val context = view.context
            val rawText = context.getString(2132084215)

            // The wiki-style text is parsed once per holder, with the domain list from Checks, and
            // is never re-bound.
            view.findViewById<VkLinkedTextView>(R.id.wiki)
                .text = VkLinkParser(Checks.getTrustedDomains()).parseWiki(context, rawText, object : VkClickableLinkSpan.OnLinkClickListener {})
        }
    }
}
