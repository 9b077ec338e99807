/*
 * Shows people-search filters and keeps a PeopleSearchParams object in step with them: three
 * gender choices, age-from and age-to spinners, and a relation spinner. bindViews wires the views
 * to handlers that write into the params. bindSearchParams pushes stored params back into the
 * views, so it needs bindViews to have run first. createUpdateEvent wraps the current params into
 * the event other screens read.
 */
package com.vk.search.view

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Adapter
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.views.bindClick
import com.vk.core.extensions.getThemeAttrData
import com.vk.search.RelationAdapter
import com.vk.search.VkEventPeopleParamsUpdated
import com.vk.search.models.PeopleSearchParams
import com.vk.search.models.VkRelation

@SuppressLint("ViewConstructor")
class VkPeopleSearchParamsView(params: PeopleSearchParams, fragment: Fragment) :
    VkBaseSearchParamsView<PeopleSearchParams>(params, fragment) {
    var anyGenderView: TextView? = null
    var femaleGenderView: TextView? = null
    var maleGenderView: TextView? = null
    var ageFromSpinner: Spinner? = null
    var ageToSpinner: Spinner? = null
    var relationSpinner: Spinner? = null

    override fun bindViews(itemView: View) {
        // Gender codes 0, 2 and 1 correspond to the any, female and male views; setGender selects
        // exactly one of them.
        anyGenderView = itemView.bindClick(2131428978) { setGender(0) } as TextView
        femaleGenderView = itemView.bindClick(2131428990) { setGender(2) } as TextView
        maleGenderView = itemView.bindClick(2131428984) { setGender(1) } as TextView
        ageFromSpinner = itemView.findViewById(2131428828)
        ageToSpinner = itemView.findViewById(2131428829)
        // Index 0 in both age spinners is a no-limit entry placed before the ages.
        val ageFromAdapter = VkBaseSearchParamsView.ItemAdapter<String>(activity).apply {
            add(context.getString(2132084192))
        }
        val ageToAdapter = VkBaseSearchParamsView.ItemAdapter<String>(activity).apply {
            add(context.getString(2132084674))
        }
        // Ages 14 to 80 fill indexes 1 to 67, so age a sits at index a - 13; for example, 14 is at
        // 1 and 80 is at 67.
        for (age in 14..80) {
            ageFromAdapter.add(context.getString(2132083628, age))
            ageToAdapter.add(context.getString(2132083629, age))
        }
        ageFromSpinner?.adapter = ageFromAdapter
        ageToSpinner?.adapter = ageToAdapter
        ageFromSpinner?.onItemSelectedListener = AgeFromSelectedListener(this)
        ageToSpinner?.onItemSelectedListener = AgeToSelectedListener(this)
        relationSpinner = itemView.findViewById(2131428830)
        // Built from every VkRelation value, with details shown by default, which matches the
        // any-gender state.
        val relationAdapter = RelationAdapter(context, 2131624326, VkRelation.values()).apply {
            showDetails = true
            setDropDownViewResource(2131624325)
        }
        relationSpinner?.adapter = relationAdapter
        relationSpinner?.onItemSelectedListener = RelationSelectedListener(this, relationAdapter)
        val color = context.getThemeAttrData(2130970302)
        // Tints one layer of each spinner background with a theme color; a null spinner or a
        // background that is not a LayerDrawable is skipped.
        for (spinner in listOf(ageFromSpinner, ageToSpinner, relationSpinner)) {
            val background = spinner?.background as? LayerDrawable
            background?.findDrawableByLayerId(2131428205)
                ?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The event carries this view's own params object, not a copy.
     */
    public override fun createUpdateEvent(): VkEventPeopleParamsUpdated = VkEventPeopleParamsUpdated(searchParams, true)

    fun setGender(gender: Int) {
        // While blockChanges is set, neither the params nor the views change.
        if (blockChanges) return
        val params = searchParams as PeopleSearchParams
        params.gender = gender
        anyGenderView?.isSelected = gender == 0
        femaleGenderView?.isSelected = gender == 2
        maleGenderView?.isSelected = gender == 1
        relationSpinner?.let {
            if (it.adapter != null) {
                val adapter = it.adapter as RelationAdapter
                // Details show for every gender except code 1, and the list redraws only when that
                // flag actually flips.
                if (adapter.showDetails != (gender != 1)) {
                    adapter.showDetails = gender != 1
                    adapter.notifyDataSetChanged()
                }
            }
        }
        refreshDisplay()
    }

    /**
     * Calls super first, then gender, ages and relation, with a display refresh at the end.
     */
    override fun bindSearchParams(searchParams: PeopleSearchParams) {
        super.bindSearchParams(searchParams)
        setGender(searchParams.gender)
        // An age outside 14 to 80 selects no limit; for example, ageFrom 25 selects index 12,
        // while 0 or 90 selects index 0.
        if (searchParams.ageFrom >= 14 && searchParams.ageFrom <= 80) {
            ageFromSpinner?.setSelection(searchParams.ageFrom - 13)
        } else {
            ageFromSpinner?.setSelection(0)
        }
        if (searchParams.ageTo >= 14 && searchParams.ageTo <= 80) {
            ageToSpinner?.setSelection(searchParams.ageTo - 13)
        } else {
            ageToSpinner?.setSelection(0)
        }
        // The relation is matched by identity against the adapter items; a null relation or no
        // match selects index 0.
        relationSpinner?.let {
            val relation = searchParams.relation
            if (relation != null) {
                val adapter: Adapter = it.adapter
                val count: Int = adapter.getCount()
                var index = 0
                while (index < count) {
                    if (relation === adapter.getItem(index) as? VkRelation) {
                        it.setSelection(index)
                        refreshDisplay()
                        // Returns after refreshing, so the refresh at the end of the method is not
                        // repeated.
                        return
                    }
                    index++
                }
                it.setSelection(0)
            } else {
                it.setSelection(0)
            }
        }
        refreshDisplay()
    }

    companion object {
        const val ANY_GENDER_INDEX = 0
    }
}
