/*
 * Routes a tap on the avatar picker dialog to the action for the item at that position in the
 * activity's dialogItems. Gallery starts an image pick. Camera first stores a new photo file and
 * its content URI on the activity, then asks for camera permission before launching capture.
 * Delete sets a null avatar result, and any other item does nothing.
 */
package com.vk.auth.avatarpicker

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import com.vk.permission.PermissionHelper
import com.vk.superapp.provider.SakFileProvider
import content.UriPathProvider

internal class AvatarPickerClickListener(
    private val activity: AuthAvatarPickerActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val item = activity.dialogItems.get(which)
        when (item) {
            AuthAvatarPickerActivity.DialogItem.GALLERY -> {
                Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                    activity.startActivityForResult(this, 2)
                }
            }
            AuthAvatarPickerActivity.DialogItem.CAMERA -> {
                // create file
                val file = activity.createPhotoFile().also {
                    activity.photoFile = it
                }

                // The content URI, not the raw file path, goes into EXTRA_OUTPUT, so the camera
                // app writes the photo through the file provider authority.
                activity.photoURI = UriPathProvider.getPathStrategy(
                    activity,
                    0,
                    SakFileProvider.getAuthority(activity.applicationContext)
                ).getUriForFile(file)

                val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoURI)
                PermissionHelper.requestPermissions(
                    activity,
                    PermissionHelper.cameraPermissions,
                    R.string.vk_auth_access_to_camera,
                    R.string.vk_auth_permission_never_ask_again,
                    {
                        activity.startActivityForResult(openCameraIntent, 3)
                    },
                    {
                        // On permission denial the just-created photo file is removed and the
                        // picker ends as cancelled, the same as cancelling the dialog.
                        activity.photoFile?.delete()
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                )
            }
            AuthAvatarPickerActivity.DialogItem.DELETE -> activity.setAvatarResult(null)
            else -> Unit
        }
    }

}
