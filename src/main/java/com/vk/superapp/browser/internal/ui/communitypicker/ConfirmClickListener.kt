/*
 * Confirms a community choice. On click it passes the container's group and the checkbox's current
 * checked state to the activity's selectGroup, then dismisses the dialog, so the group is selected
 * before the sheet closes.
 */
package com.vk.superapp.browser.internal.ui.communitypicker

import android.view.View
import android.widget.CheckBox
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.superapp.api.dto.app.AppsGroupsContainer
import web.group.WebGroupInfo

class ConfirmClickListener(private val activity: VkCommunityPickerActivity, private val container: AppsGroupsContainer, private val checkBox: CheckBox, private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val data: WebGroupInfo = container.group
        val checked: Boolean = checkBox.isChecked
        activity.selectGroup(data, checked)
        dialog.dismiss()
    }
}
