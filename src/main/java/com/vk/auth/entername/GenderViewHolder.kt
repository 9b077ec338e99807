/*
 * Looks up the gender block's title, container and male and female radio buttons once from the
 * given view; the non-null assertions make construction throw if the layout lacks any of these
 * ids.
 */
package com.vk.auth.entername

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.vk.auth.R

class GenderViewHolder(view: View) {
    @JvmField
    val titleView: TextView = view.findViewById<TextView>(R.id.vk_auth_enter_profile_gender_title)!!

    @JvmField
    val genderGroup: ViewGroup = view.findViewById<ViewGroup>(R.id.vk_auth_enter_profile_gender_block)!!

    @JvmField
    val maleButton: RadioButton = view.findViewById<RadioButton>(R.id.vk_auth_enter_profile_gender_male_button)!!

    @JvmField
    val femaleButton: RadioButton = view.findViewById<RadioButton>(R.id.vk_auth_enter_profile_gender_female_button)!!
}
