/*
 * Lists the identity cards of one type and puts a check mark on the card whose id equals
 * selectedId. The item list is built once in init from identityContext.identityCard. Each entry's
 * viewType is a layout resource id: onCreateViewHolder matches it to pick a holder and also
 * inflates it as the layout. Tapping a card row calls addCardAction with type, the card's id and
 * the request. Tapping the add button calls it with a null id.
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import model.IdentityCard
import items.IdentityAdapterItem
import items.IdentityAdapterItemCard
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.request.SuperappBridgeHelper
import com.vk.core.extensions.applyTint
import com.vk.core.extensions.setOnClickAction
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.ui.identity.IdentityRequest
import com.vk.superapp.browser.internal.ui.identity.IdentityTextHelper
import colors.ColorUtils

internal class IdentityAdapter(
    private val identityContext: IdentityRequest,
    private val type: String,
    private val selectedId: Int,
    private val addCardAction: (String, Int?, IdentityRequest) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only in init and never changed afterwards, so positions stay fixed and no notify
     * calls are needed.
     */
    private val items: ArrayList<IdentityAdapterItem>

    /**
     * Row that starts adding a card; unlike card rows, it passes a null id to addCardAction.
     */
    inner class ButtonHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickAction {
                addCardAction.invoke(type, null, identityContext)
            }
        }
    }

    inner class Holder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val subtitleView: TextView = itemView.findViewById(R.id.subtitle)
        val checkView: ImageView = itemView.findViewById(R.id.check)

        init {
            val context = itemView.context
            // The !! throws while the holder is being built if the drawable can't be loaded. The
            // tint is set once per holder, not on each bind, because every card row shows the same
            // icon.
            val drawable =
                SuperappBridgeHelper.getDrawable(context, R.drawable.ic_check_circle_24)!!
            drawable.applyTint(ColorUtils.ColorResolver.resolve(context, R.color.vk_ui_accent))
            checkView.setImageDrawable(drawable)

            itemView.setOnClickAction {
                // The cast depends on this holder being created only for the card layout, so its
                // position should hold an IdentityAdapterItemCard.
                val item = items[l()] as IdentityAdapterItemCard
                val card = item.card
                addCardAction.invoke(type, card.id, identityContext)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    init {
        items = ArrayList()

        val cards: Iterator<IdentityCard> =
            identityContext.identityCard.getCards(type).iterator()
        while (cards.hasNext()) {
            items.add(IdentityAdapterItemCard(cards.next()))
        }

        // The button is appended only when hasCards is false. With zero cards of this type, for
        // example, the list is a single button row.
        if (!identityContext.identityCard.hasCards(type)) {
            items.add(IdentityAdapterItem(R.layout.vk_identity_item_button))
        }
    }

    override fun getItemViewType(position: Int): Int =
        items[position].viewType

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is ButtonHolder -> {
                // The button layout's root is itself a TextView, so itemView is cast directly and
                // given the description for type.
                val view = holder.itemView as TextView
                val context = view.context
                view.text = IdentityTextHelper.getTypeDescription(context, type)
            }
            is Holder -> {
                val card = (items[position] as IdentityAdapterItemCard).card
                holder.titleView.text = card.title
                holder.subtitleView.text = card.subtitle
                // Both branches set visibility because holders are recycled and would otherwise
                // keep the previous row's check state. If no card id matches selectedId, every
                // check stays hidden.
                val visibility = if (selectedId == card.id) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.checkView.visibility = visibility
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        R.layout.vk_identity_item_card -> {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            Holder(view)
        }
        R.layout.vk_identity_item_button -> {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            ButtonHolder(view)
        }
        else -> throw IllegalStateException("unsupported this viewType")
    }
}
