/*
 * Turns an AppsCatalogModel into the rows of an identity list and loads them into the adapter's
 * item store. showDetails passes the model to render. A null model shows the empty state.
 * Otherwise render builds three sections (phone, email, address) and swaps the store contents
 * between listener and observer calls. showError forwards failures to the paginated view, and
 * every view call is skipped while paginatedView is null.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.l_2
import com.vk.lists.DefaultItemStore
import com.vk.lists.RecyclerPaginatedView
import com.vk.superapp.browser.internal.ui.identity.IdentityRequest
import com.vk.superapp.browser.internal.ui.identity.IdentityTextHelper
import com.vk.superapp.browser.internal.ui.identity.adapters.IdentityListAdapter
import common.IdentityUpdate
import items.AddFieldItem
import items.HeaderItem
import items.IdentityAdapterItem
import items.IdentityAdapterItemCard
import items.IdentityAdapterItemLimitText
import model.AppsCatalogModel

internal class IdentityPresenter(
    val fragment: l_2,
    val navigator: OnActionListener,
    val adapter: IdentityListAdapter,
    val intentHandler: (Intent) -> Unit
) : IdentityListView {

    var toolbar: Toolbar? = null
    /**
     * The store is still refilled when this is null; only the showEmpty, showItems and showError
     * calls are skipped.
     */
    var paginatedView: RecyclerPaginatedView? = null
    var state: IdentityRequest? = null
    /**
     * Holds the model most recently passed to render, including null.
     */
    var cardData: AppsCatalogModel? = null

    override fun showDetails(value: AppsCatalogModel) {
        render(value)
    }

    /**
     * Each section is a spacer item (0), a localized header, one card per entry, and then one
     * closing row.
     */
    fun render(value: AppsCatalogModel?) {
        if (value == null) {
            paginatedView?.showEmpty(null)
        } else {
            val context = fragment.requireContext()
            val items = ArrayList<Any>().apply {
                add(IdentityAdapterItem(2131624348))
                add(IdentityAdapterItem(0))
                add(
                    HeaderItem(
                        IdentityTextHelper.getTitle(
                            context,
                            "phone"
                        )
                    )
                )
                // The phone cards come from value.items.
                for (phone in value.items) {
                    add(IdentityAdapterItemCard(phone))
                }
                // Exactly one closing row follows the cards. If isLimitReached("phone") is true,
                // the limit text is shown. If it is false, the add-field row is shown instead.
                add(
                    if (value.isLimitReached("phone")) {
                        IdentityAdapterItemLimitText("phone")
                    } else {
                        AddFieldItem("phone", 2131624363)
                    }
                )

                add(IdentityAdapterItem(0))
                add(
                    HeaderItem(
                        IdentityTextHelper.getTitle(
                            context,
                            "email"
                        )
                    )
                )
                // The email cards are built from value.links, not from a field named for email.
                for (email in value.links) {
                    add(IdentityAdapterItemCard(email))
                }
                add(
                    if (value.isLimitReached("email")) {
                        IdentityAdapterItemLimitText("email")
                    } else {
                        AddFieldItem("email", 2131624363)
                    }
                )

                add(IdentityAdapterItem(0))
                add(
                    HeaderItem(
                        IdentityTextHelper.getTitle(
                            context,
                            "address"
                        )
                    )
                )
                for (address in value.addresses) {
                    add(IdentityAdapterItemCard(address))
                }
                add(
                    if (value.isLimitReached("address")) {
                        IdentityAdapterItemLimitText("address")
                    } else {
                        AddFieldItem("address", 2131624363)
                    }
                )
            }
            // Notify listeners, replace the stored items, then notify observers
            @Suppress("UNCHECKED_CAST")
            val store = adapter.dataSet as DefaultItemStore<Any>
            // Listeners are called while the store still holds the previous rows.
            for (listener in store.listeners) {
                listener.a()
            }
            val storeItems = store.items
            // The old rows are cleared before the new ones are added, so the list is replaced, not
            // merged. Rendering the same model twice gives one copy of its rows.
            storeItems.clear()
            storeItems.addAll(items)
            val observers = store.observers
            // Observers run only after the store holds the complete new list.
            for (index in 0 until observers.size) {
                observers[index].a()
            }
            paginatedView?.showItems()
        }
        // This runs on both branches, so an empty render also clears the held model.
        cardData = value
    }

    override fun showError(update: IdentityUpdate) {
        paginatedView?.showError(update, null)
    }

}
