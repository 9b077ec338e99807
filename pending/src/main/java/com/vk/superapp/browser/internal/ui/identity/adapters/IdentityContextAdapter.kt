/*
 * Builds the summary list for an identity request. It starts with a header about the requesting
 * app, followed by one row per requested type that either shows the stored card for that type or
 * offers to add one. init reads one Preference snapshot, calls identityContext.loadCard for each
 * type and fixes the item list. View types are layout ids, plus the literal 3, for which
 * onCreateViewHolder builds the header in code. Tapping either kind of type row calls
 * contextSelectCallback with the request and that row's type, so the caller handles both adding
 * and changing a card.
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import text.TextJoiner
import items.IdentityAdapterItem
import items.IdentityAdapterItemAddCard
import items.IdentityAdapterItemApp
import items.IdentityAdapterItemSelectCard
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import theme.loadTintedDrawable
import views.IdentityHeaderView
import com.vk.core.extensions.setOnClickAction
import com.vk.core.preference.Preference
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.identity.IdentityRequest
import com.vk.superapp.browser.internal.ui.identity.IdentityTextHelper
import colors.ColorUtils

internal class IdentityContextAdapter(
    private val identityContext: IdentityRequest,
    private val contextSelectCallback: (IdentityRequest, String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned once in init. Position 0 is the app header, followed by one entry per request type
     * in requestTypes order.
     */
    private val items: ArrayList<IdentityAdapterItem>

    /**
     * Has no fields; binding casts itemView back to IdentityHeaderView.
     */
    inner class AppHeaderHolder(header: IdentityHeaderView) :
        RecyclerView.ViewHolder(header)

    inner class AddCardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val subtitleView: TextView = view.findViewById(R.id.add_card)

        init {
            // The icon is tinted once per holder and placed at the start of the add text, whereas
            // the select row puts its icon at the end.
            run {
                val context = titleView.context
                val icon = context.loadTintedDrawable(R.drawable.ic_add_circle_24, R.attr.vk_ui_icon_reverse)
                subtitleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
            view.setOnClickAction {
                // The type comes from the item itself, because this row has no card to read it
                // from.
                val cardType = (items[l()] as IdentityAdapterItemAddCard).type
                contextSelectCallback.invoke(identityContext, cardType)
            }
        }
    }

    inner class SelectCardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val subtitleView: TextView = view.findViewById(R.id.selected_card)

        init {
            run {
                val context = subtitleView.context
                val icon =
                    context.loadTintedDrawable(R.drawable.ic_data_21, R.attr.vk_ui_icon_accent)
                subtitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            }
            view.setOnClickAction {
                // Passes the card's own type, so the callback receives a type string just as it
                // does for an add row.
                val card = (items[l()] as IdentityAdapterItemSelectCard).card
                contextSelectCallback.invoke(identityContext, card.type)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        items[position].viewType

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = items[position]
        when (holder) {
            is AppHeaderHolder -> {
                // This bare cast throws ClassCastException if the header holder gets another item
                // type; otherwise it smart-casts item so item.app compiles.
                item as IdentityAdapterItemApp
                val header = (holder.itemView) as IdentityHeaderView
                val app = item.app
                // Requests the logo at size 150 and loads its URL with a 14f corner radius and a
                // placeholder resource.
                header.imageController.loadUrl(
                    app.logo.getSize(150).url,
                    VKImageController.ImageParams(
                        cornerRadius = 14f,
                        placeholderRes = R.drawable.ic_app_placeholder_56,
                    )
                )
                header.titleView.text =
                    header.context.getString(R.string.vk_identity_request_title, app.name)
                // The message depends on the whole request rather than this item: missing fields
                // select the not-granted text.
                if (identityContext.hasMissingFields()) {
                    header.setMessage(R.string.vk_identity_request_message_not_granted)
                } else {
                    header.setMessage(R.string.vk_identity_request_message_granted)
                }
            }
            is AddCardHolder -> {
                item as IdentityAdapterItemAddCard
                holder.titleView.text =
                    IdentityTextHelper.getTypeTitle(holder.titleView.context, item.type)
                holder.subtitleView.text =
                    IdentityTextHelper.getTypeDescription(holder.subtitleView.context, item.type)
            }
            is SelectCardHolder -> {
                item as IdentityAdapterItemSelectCard
                val card = item.card
                holder.titleView.text = IdentityTextHelper.getTypeTitle(holder.titleView.context, card.type)

                val context = holder.subtitleView.context
                val title = card.title
                val subtitle = card.subtitle

                // A null or empty subtitle shows just the title. Otherwise the text is the joined
                // title, separator and subtitle.
                val text = if (subtitle.isNullOrEmpty()) {
                    SpannableString(title)
                } else {
                    val result = SpannableString(TextJoiner.join(title, " \u00b7 ", subtitle))
                    val color = ColorUtils.ColorResolver.resolve(context, R.color.vk_text_secondary)
                    // The span runs from title.length to the end. With a 4-character title, the
                    // first 4 characters keep the default color and everything after them,
                    // separator included, uses the secondary color.
                    result.setSpan(
                        ForegroundColorSpan(color),
                        title.length, result.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    result
                }
                // Set on every bind, so a recycled holder never keeps an earlier card's text or
                // span.
                holder.subtitleView.text = text
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        R.layout.vk_identity_item_add_card -> {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            AddCardHolder(view)
        }
        R.layout.vk_identity_item_select_card -> {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            SelectCardHolder(view)
        }
        // header showing the requesting app
        3 -> {
            // The header is created in code rather than inflated, so full width and wrapped height
            // are set here as RecyclerView layout params.
            IdentityHeaderView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.let(::AppHeaderHolder)
        }
        else -> throw IllegalStateException("unsupported this viewType")
    }

    init {
        // Read once and reused for every loadCard call in the loop below.
        val userData = Preference.snapshot()

        // Filled in a local list and assigned at the end, so the val field is set exactly once.
        val items = ArrayList<IdentityAdapterItem>()
        items += IdentityAdapterItemApp(identityContext.application)

        val requestTypes = identityContext.requestTypes
        for (type in requestTypes) {
            val card = identityContext.loadCard(userData, type)
            // Each requested type yields exactly one row. For example, types [A, B] where loadCard
            // returns null only for A give: header, add row for A, select row for B.
            if (card == null) {
                items += IdentityAdapterItemAddCard(type)
            } else {
                items += IdentityAdapterItemSelectCard(card)
            }
        }

        this.items = items
    }
}
