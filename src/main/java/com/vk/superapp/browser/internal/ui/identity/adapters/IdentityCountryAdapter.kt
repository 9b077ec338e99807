/*
 * Lists countries as single-choice checkable rows, with the country detected for the device placed
 * first. A tapped country goes to the callback as an AppCategoryModel holding its id and name.
 */
package com.vk.superapp.browser.internal.ui.identity.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import auth.countries.CountryRepository
import android.widget.CheckedTextView
import app.model.AppCategoryModel
import com.vk.core.extensions.setOnClickAction

internal class IdentityCountryAdapter(context: Context, private val onCountrySelected: (AppCategoryModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedId: Int? = null
    /**
     * groupBy keeps the order in which names first appear and first() keeps the earliest entry.
     * The detected country inserted at index 0 therefore stays on top, and its later duplicate by
     * name is dropped, e.g. [A, B, C] with B detected gives [B, A, C].
     */
    private val countries = CountryRepository.getCountries(context)
        .toMutableList()
        .apply {
            add(0, CountryRepository.detectCountry(context, this))
        }
        .groupBy { it.name }
        .map { it.value.first() }
        .let(::ArrayList)

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder
        val country = countries[position]
        val textView = holder.itemView as CheckedTextView
        // A null selectedId leaves every row unchecked.
        val selected = selectedId != null && selectedId == country.id

        textView.text = country.name
        textView.isChecked = selected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(CheckedTextView(parent.context))
    }

    inner class Holder(view: CheckedTextView) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickAction {
                val country = countries[adapterPosition]
                // Selection lives only in selectedId; the full refresh re-binds every row so the
                // previous choice gets unchecked.
                selectedId = country.id
                notifyDataSetChanged()
                onCountrySelected(AppCategoryModel(country.id, country.name))
            }
        }
    }
}
