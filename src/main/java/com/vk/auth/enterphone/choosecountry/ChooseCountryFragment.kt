package com.vk.auth.enterphone.choosecountry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import bus.RxBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import games.my.cloud.R

/**
 * The country list of the phone entry: it lists the countries handed in
 * under "countries" (name and dialling code); a tap posts the picked [Country] on the [RxBus] and
 * closes the list.
 */
class ChooseCountryFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val countries = requireArguments().getParcelableArrayList("countries", Country::class.java).orEmpty()
        val list = ListView(inflater.context)
        list.adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, countries.map { "${it.name} ${it.defaultPhone}" })
        list.setOnItemClickListener { _, _, position, _ ->
            RxBus.instance.post(countries[position])
            dismiss()
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(inflater.context).apply {
                setText(R.string.vk_auth_choose_country)
                textSize = 20f
                setPadding(48, 48, 48, 24)
            })
            addView(list)
        }
    }
}
