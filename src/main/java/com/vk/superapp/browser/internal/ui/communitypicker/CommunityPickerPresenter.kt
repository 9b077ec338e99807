/*
 * Turns the result of a community lookup into a confirmation prompt. When access is denied it
 * shows a short error toast; otherwise it builds one of two bottom sheets for the returned group.
 * A HIDDEN checkbox state gives a plain modal sheet whose confirm button always passes false to
 * selectGroup. Any other state inflates a custom layout: DISABLE leaves its checkbox unchecked and
 * disabled, and AVAILABLE prechecks it. The presenter casts its view to VkCommunityPickerActivity,
 * so it only works when the view is that activity. Confirming in the custom sheet is handled by
 * ConfirmClickListener, which reads the checkbox when the button is clicked.
 */
package com.vk.superapp.browser.internal.ui.communitypicker

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.core.ui.bottomsheet.DialogShowHandler
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import games.my.cloud.R
import web.group.WebGroupInfo
import ui.util.BottomSheetTheme

class CommunityPickerPresenter constructor(private val view: CommunityPickerTag) : CommunityPickerListener {

    override fun onGroupsReceived(result: AppsGroupsContainer) {
        if (result.hasAccess) {
            // The cast throws ClassCastException when the view is not a VkCommunityPickerActivity.
            val activity = view as VkCommunityPickerActivity
            val group: WebGroupInfo = result.group
            val state = result.checkboxState
            if (state == AppsGroupsContainer.CheckboxState.HIDDEN) {
                // No checkbox to show: confirm through a plain modal sheet
                val builder = ModalBottomSheet.Builder(activity)
                BottomSheetTheme.applyDefaultTheme(builder)
                builder.setIcon(R.drawable.vk_icon_add_to_community, R.attr.vk_accent)
                builder.setTitle(activity.getString(R.string.vk_apps_community_add_title, group.name))
                val positive = activity.getString(R.string.vk_apps_community_add_confirm)
                builder.setPositiveButton(positive) { _ -> activity.selectGroup(result.group, false) }
                val negative = activity.getString(R.string.vk_apps_community_add_cancel)
                // The cancel handler is empty, so cancelling never calls selectGroup.
                builder.setNegativeButton(negative) { _ -> }
                builder.setExpandedOnAppear(true)
                builder.show()
            } else {
                val content: View = activity.layoutInflater.inflate(R.layout.vk_community_picker_dialog, null)
                val checkBox: CheckBox = content.findViewById<CheckBox>(R.id.push_checkbox)!!
                // Any state other than DISABLE or AVAILABLE leaves the checkbox at the layout's
                // default.
                if (state == AppsGroupsContainer.CheckboxState.DISABLE) {
                    // The label is dimmed to 40% opacity as well as the checkbox being disabled,
                    // so the option looks unavailable.
                    content.findViewById<TextView>(R.id.title)?.alpha = 0.4f
                    checkBox.isChecked = false
                    checkBox.isEnabled = false
                } else if (state == AppsGroupsContainer.CheckboxState.AVAILABLE) {
                    checkBox.isChecked = true
                }
                content.findViewById<TextView>(R.id.community_picker_title)!!.text = activity.getString(R.string.vk_apps_community_add_title, group.name)
                val dialog = BottomSheetDialog(activity, R.style.VkCommunityPickerBottomSheetTheme)
                dialog.setContentView(content)
                content.findViewById<TextView>(R.id.negative_button)!!.setOnClickListener { dialog.dismiss() }
                // The listener keeps the checkbox itself rather than its current value, so the
                // user's last toggle before confirming is what gets sent.
                content.findViewById<TextView>(R.id.positive_button)!!.setOnClickListener(ConfirmClickListener(activity, result, checkBox, dialog))
                dialog.setOnShowListener(DialogShowHandler(1, dialog))
                dialog.show()
            }
        } else {
            val activity = view as VkCommunityPickerActivity
            Toast.makeText(activity, com.vk.superapp.browser.R.string.vk_apps_access_error, Toast.LENGTH_SHORT).show()
        }
    }
}
