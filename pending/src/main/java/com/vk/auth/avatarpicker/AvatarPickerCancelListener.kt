/*
 * On avatar dialog cancel, deletes any pending camera photo file, returns a cancelled result and
 * finishes the activity.
 */
package com.vk.auth.avatarpicker

import android.app.Activity
import android.content.DialogInterface

internal class AvatarPickerCancelListener(
    private val activity: AuthAvatarPickerActivity
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        activity.photoFile?.delete()
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

}
