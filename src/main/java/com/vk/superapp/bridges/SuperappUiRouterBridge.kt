package com.vk.superapp.bridges

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.vk.permission.PermissionHelper
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.bridges.dto.VkAlertData

/**
 * Opens the host app's screens, dialogs and toasts for the kit.
 */
interface SuperappUiRouterBridge {

    /**
     * Opens the call at [joinLink] for app [appId]; [onDenied] when the user declines, [onError]
     * when it can't be joined. A host without a call screen can't join any.
     */
    fun openCall(appId: Long, joinLink: String, onError: () -> Unit, onDenied: () -> Unit) = onError()

    /** Opens the kit's debug screen, its logs. */
    fun openDebugScreen(context: Context) = context.startActivity(
        Intent(context, com.vk.superapp.logs.SuperappLogsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

    /**
     * Opens the wallet's pay form of app [aid] for [action], [params] added to its address; the
     * screen that asked hears the result. A host without screens opens nothing.
     */
    fun openVkPay(aid: String?, action: String?, params: String) = Unit

    /** Whether the kit's snackbars take the dark look; the host's router says, light by default. */
    val snackbarTheme: Boolean get() = false

    fun showToast(text: String) {
        Toast.makeText(SuperappBrowserCore.application, text, Toast.LENGTH_SHORT).show()
    }

    /** The user's data a mini app asks to read, and its notifications it asks to send. */
    enum class Permission { Email, Phone, Location, Notifications }

    /** What a dialog of the kit asks the user. */
    sealed class DialogRequest {
        /** Whether to join [group]. */
        class JoinGroupParams(val group: web.group.WebGroupInfo) : DialogRequest()
    }

    /** What a sheet of the kit offers. */
    sealed class SheetConfigurator {
        /** To add the app (its icon at [photoUrl]) to the home screen. */
        class AddToHomeScreen(val photoUrl: String, val title: String, val primaryActionTitle: String) : SheetConfigurator()

        /** An app the user may like, and what to do with it. */
        class Recommendation(val title: String, val subTitle: String) : SheetConfigurator()
    }

    /** Shows the dialog [data] over [activity]; [callback] hears its button, or that it went without one. */
    fun showAlert(activity: Activity, data: VkAlertData, callback: AlertCallback) {
        val dialog = data as VkAlertData.Dialog
        AlertDialog.Builder(activity)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(dialog.actionButton.title) { _, _ -> callback.onAction(dialog.actionButton) }
            .setOnCancelListener { callback.onDismiss() }
            .show()
    }

    /** Asks the user [request]; [callback] hears the answer. A host that can't ask cancels. */
    fun showDialog(request: DialogRequest, callback: com.vk.superapp.bridges.dto.WebAppBottomSheetData.DialogCallback) = callback.onCancel()

    /** Asks the user to grant a mini app [scopes]; [callback] hears the granted ones. A host that can't ask cancels. */
    fun requestScopes(scopes: List<String>, callback: ScopesResultCallback) = callback.onCancel()

    /** Readies the host's view for the page's story box; this app has no story editor to ready. */
    fun onPrepareViewForStoryBox(request: storybox.StoryBoxRequest) = Unit

    /** Hears how the user left a confirmation dialog. */
    interface DialogCallback : RequestDialogCallback {
        override fun onConfirm()

        fun onCancel()

        fun onDismiss()
    }

    /** Hears which button of an alert the user pressed, or that the alert went without one. */
    /**
     * Asks for the camera's permission in [activity]; granted, [callback] launches the camera, else
     * it hears which permissions were denied.
     */
    fun openCamera(activity: FragmentActivity, callback: CameraCallback) {
        PermissionHelper.requestPermissions(
            activity,
            PermissionHelper.cameraPermissions,
            com.vk.superapp.browser.R.string.vk_app_services_permission_camera_title,
            com.vk.superapp.browser.R.string.vk_app_services_permission_camera_summary,
            callback::launchCamera,
            callback::onPermissionsDenied
        )
    }

    interface CameraCallback {
        fun launchCamera()

        fun onPermissionsDenied(permissions: List<String>)
    }

    interface AlertCallback {
        fun onAction(data: VkAlertData.Action)

        fun onDismiss()
    }

    /** Hears that the user confirmed a request dialog. */
    interface RequestDialogCallback {
        fun onConfirm()
    }

    /** Hears that a dialog went away. */
    interface DismissCallback {
        fun onDismiss()
    }

    /** Runs the action of a sheet's button. */
    interface ActionCallback {
        fun onAction()
    }

    /** Hears which access scopes the user granted, or that the user refused. */
    interface ScopesResultCallback {
        fun onSuccess(scopes: List<String>)

        fun onCancel()
    }
}
