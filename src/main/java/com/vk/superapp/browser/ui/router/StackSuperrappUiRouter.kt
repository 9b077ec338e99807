package com.vk.superapp.browser.ui.router

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.browser.ui.VKPaySuperAppFragment
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.core.ui.FragmentHostActivity
import com.vk.superapp.core.ui.Dismissible
import com.vk.superapp.core.ui.VkAndroidDialog
import kotlin.jvm.internal.Ref

/**
 * A UI router over the host's stack of screens: the kit's screens open from the screen on top
 * ([getCurrentFragment]), and [popScreen] leaves it.
 */
abstract class StackSuperrappUiRouter<F : Fragment> : SuperappUiRouterBridge {

    /** The screen on top of the host's stack, null when none is shown. */
    abstract fun getCurrentFragment(): F?

    /**
     * Opens the wallet's page over the screen on top for its result (request [REQUEST_VK_PAY]):
     * "vkpay&hash=" and, encoded, "aid=<aid>&action=<action><params>".
     */
    override fun openVkPay(aid: String?, action: String?, params: String) {
        runOnFragment {
            val url = "vkpay&hash=" + Uri.encode((aid?.let { "aid=$it&" } ?: "") + "action=${action.orEmpty()}$params")
            val args = VKPaySuperAppFragment.Builder(url).forResult().buildArgs()
            FragmentHostActivity.Launcher.start(it, VkBrowserActivity::class.java, VKPaySuperAppFragment::class.java, args, REQUEST_VK_PAY)
        }
    }

    companion object {
        /** The request code the wallet's result comes back with. */
        const val REQUEST_VK_PAY = 104
    }

    /** Runs [action] with the screen on top; does nothing when there is none. */
    fun runOnFragment(action: (F) -> Unit) {
        getCurrentFragment()?.let(action)
    }

    /** Leaves the screen on top; false when there is nothing to leave. */
    fun popScreen(animated: Boolean): Boolean {
        val fragment = getCurrentFragment() ?: return false
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            return manager.popBackStackImmediate()
        }
        val activity = fragment.activity ?: return false
        activity.finish()
        if (!animated) activity.overridePendingTransition(0, 0)
        return true
    }

    /** A progress dialog over [activity], shown by its hideImmediately (as [VkAndroidDialog]); [cancelable] lets back close it. */
    fun createProgress(activity: Activity, cancelable: Boolean): Dismissible {
        val dialog = ProgressDialog(activity).apply { setCancelable(cancelable) }
        return object : Dismissible {
            override fun hideImmediately() = dialog.show()

            override fun setOnDismissListener(listener: (Dismissible) -> Unit) = dialog.setOnDismissListener { listener(this) }

            override fun dismiss() = dialog.dismiss()
        }
    }

    /** A progress dialog over the screen on top, shown by its hideImmediately ([VkAndroidDialog]); [cancelable] lets back close it. */
    fun createDialog(cancelable: Boolean): Dismissible =
        VkAndroidDialog(checkNotNull(getCurrentFragment()).requireContext(), cancelable = cancelable)

    /** Shows [alert] over [activity]; [callback] hears its action button, or that it went without one. */
    fun showAlertDialog(activity: Activity, alert: VkAlertData, callback: SuperappUiRouterBridge.AlertCallback) {
        val dialog = alert as VkAlertData.Dialog
        val actionButtonClicked = Ref.BooleanRef()
        AlertDialog.Builder(activity)
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(dialog.actionButton.title, AlertActionClickListener(callback, dialog.actionButton, actionButtonClicked))
            .setOnDismissListener(AlertDismissListener(actionButtonClicked, callback))
            .show()
    }

    override fun showToast(text: String) {
        val context = getCurrentFragment()?.context ?: SuperappBrowserCore.application
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks the user over the screen on top whether a mini app may read [permission]: [callback]
     * hears allow, deny, or that the question went unanswered (also when no screen shows).
     */
    fun requestPermission(permission: SuperappUiRouterBridge.Permission, callback: com.vk.superapp.bridges.dto.WebAppBottomSheetData.DialogCallback) {
        val activity = getCurrentFragment()?.activity ?: return callback.onCancel()
        val message = when (permission) {
            SuperappUiRouterBridge.Permission.Email -> com.vk.superapp.browser.R.string.vk_permissions_email_summary
            SuperappUiRouterBridge.Permission.Phone -> com.vk.superapp.browser.R.string.vk_permissions_phone_summary
            SuperappUiRouterBridge.Permission.Location -> com.vk.superapp.browser.R.string.vk_permissions_location_summary
            SuperappUiRouterBridge.Permission.Notifications -> com.vk.superapp.browser.R.string.vk_permissions_notifications_summary
        }
        val answered = Ref.BooleanRef()
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(com.vk.superapp.browser.R.string.vk_permissions_allow) { _, _ -> answered.element = true; callback.onPositive() }
            .setNegativeButton(com.vk.superapp.browser.R.string.vk_permissions_deny) { _, _ -> answered.element = true; callback.onNegative() }
            .setOnDismissListener { if (!answered.element) callback.onCancel() }
            .show()
    }

    /** Asks over the screen on top whether a mini app may have [scopes]: allowed, all of them are granted. */
    override fun requestScopes(scopes: List<String>, callback: SuperappUiRouterBridge.ScopesResultCallback) {
        val activity = getCurrentFragment()?.activity ?: return callback.onCancel()
        val answered = Ref.BooleanRef()
        AlertDialog.Builder(activity)
            .setTitle(com.vk.superapp.browser.R.string.vk_apps_scopes_title)
            .setMessage(scopes.joinToString(", "))
            .setPositiveButton(com.vk.superapp.browser.R.string.vk_permissions_allow) { _, _ -> answered.element = true; callback.onSuccess(scopes) }
            .setNegativeButton(com.vk.superapp.browser.R.string.vk_permissions_deny) { _, _ -> answered.element = true; callback.onCancel() }
            .setOnDismissListener { if (!answered.element) callback.onCancel() }
            .show()
    }

    /**
     * Shows [data] over the screen on top: its icon, title, message and buttons; closing it
     * otherwise is its cancel (also when no screen shows).
     */
    fun showBottomSheet(data: com.vk.superapp.bridges.dto.WebAppBottomSheetData) {
        val activity = getCurrentFragment()?.activity ?: return run { data.onCancelListener?.onCancel() }
        val builder = AlertDialog.Builder(activity).setTitle(data.title).setMessage(data.message)
            .setOnCancelListener { data.onCancelListener?.onCancel() }
        data.iconRes?.let { builder.setIcon(it) } ?: data.icon?.let { builder.setIcon(it) }
        data.positiveButton?.let { button -> builder.setPositiveButton(button.title) { _, _ -> button.clickListener.onClick() } }
        data.negativeButton?.let { button -> builder.setNegativeButton(button.title) { _, _ -> button.clickListener.onClick() } }
        builder.show()
    }

    /**
     * Offers [data] on a sheet over the screen on top: its main button, "Cancel", or closing it
     * otherwise (also when no screen shows) reach [callback].
     */
    fun showSheet(data: SuperappUiRouterBridge.SheetConfigurator, callback: com.vk.superapp.bridges.dto.WebAppBottomSheetData.Callback) {
        val context = getCurrentFragment()?.context ?: return callback.onCancel()
        val builder = com.vk.superapp.bridges.dto.WebAppBottomSheetData.Builder()
        when (data) {
            is SuperappUiRouterBridge.SheetConfigurator.AddToHomeScreen ->
                builder.setTitle(data.title).setIcon(data.photoUrl, false)
                    .setPositiveButton(data.primaryActionTitle) { callback.onPrimaryClick() }
            is SuperappUiRouterBridge.SheetConfigurator.Recommendation ->
                builder.setTitle(data.title).setMessage(data.subTitle)
                    .setPositiveButton(context.getString(com.vk.superapp.browser.R.string.vk_apps_browser_add_to_home)) { callback.onPrimaryClick() }
        }
        showBottomSheet(
            builder.setNegativeButton(context.getString(com.vk.superapp.browser.R.string.vk_apps_cancel)) { callback.onSecondaryClick() }
                .setOnCancelListener { callback.onCancel() }
                .build()
        )
    }

    /** Asks on a sheet over the screen on top whether to join the group [request] names. */
    override fun showDialog(request: SuperappUiRouterBridge.DialogRequest, callback: com.vk.superapp.bridges.dto.WebAppBottomSheetData.DialogCallback) {
        val group = (request as SuperappUiRouterBridge.DialogRequest.JoinGroupParams).group
        val context = getCurrentFragment()?.context ?: return callback.onCancel()
        showBottomSheet(
            com.vk.superapp.bridges.dto.WebAppBottomSheetData.Builder()
                .setTitle(group.name)
                .setMessage(context.getString(com.vk.superapp.browser.R.string.vk_apps_community_join_description))
                .setPositiveButton(context.getString(com.vk.superapp.browser.R.string.vk_apps_community_join)) { callback.onPositive() }
                .setNegativeButton(context.getString(com.vk.superapp.browser.R.string.vk_apps_cancel)) { callback.onNegative() }
                .setOnCancelListener { callback.onCancel() }
                .build()
        )
    }

    /**
     * Shows [data]'s leaderboard over the screen on top: the user's result, then each player's name
     * and points; closing it runs [onClose] (also when no screen shows).
     */
    fun showLeaderboard(data: com.vk.superapp.api.dto.app.WebLeaderboardData, onClose: () -> Unit) {
        val context = getCurrentFragment()?.context ?: return onClose()
        val rows = data.leaderboard.map { "${it.profile?.fullName ?: it.uid.value} \u2014 ${it.points}" }
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(context.getString(com.vk.superapp.browser.R.string.vk_apps_leaderboard_result, data.userResult))
            .setItems(rows.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onClose() }
            .show()
    }

    /**
     * Asks over the screen on top whether to send [recipient] the page's request [message]: Send
     * confirms, Cancel cancels, and each closing reaches onDismiss (alone when no screen shows).
     */
    fun showRequestDialog(recipient: profile.AppProfile, message: String, callback: SuperappUiRouterBridge.DialogCallback) {
        val context = getCurrentFragment()?.context ?: return callback.onDismiss()
        val dialog = androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(recipient.fullName)
            .setMessage(message)
            .setPositiveButton(com.vk.superapp.browser.R.string.vk_apps_request_box_send, null)
            .setNegativeButton(com.vk.superapp.browser.R.string.vk_apps_cancel, null)
            .setOnDismissListener { callback.onDismiss() }
            .show()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(RequestDialogClickListener(callback, dialog))
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).setOnClickListener(com.vk.superapp.browser.ui.ClickDispatcher(callback, 1, dialog))
    }

    /**
     * Asks over the screen on top whether [group] may message the user: one switch per intent, set as
     * [intents] has it. Allow hands [onAllow] the names of the intents switched on; Cancel, or closing
     * unanswered (or no screen to ask on), calls [onDeny].
     */
    fun showAllowMessagesDialog(group: web.group.WebGroupInfo, intents: Map<com.vk.superapp.api.dto.app.AppIntent, Boolean>, onAllow: (List<String>) -> Unit, onDeny: () -> Unit) {
        val activity = getCurrentFragment()?.activity ?: return onDeny()
        val switches = intents.map { (intent, on) -> android.widget.Switch(activity).apply { text = intent.name; isChecked = on } }
        val list = android.widget.LinearLayout(activity).apply { orientation = android.widget.LinearLayout.VERTICAL; switches.forEach(::addView) }
        val answered = Ref.BooleanRef()
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(com.vk.superapp.browser.R.string.vk_apps_allow_messages_title, group.name))
            .setView(list)
            .setPositiveButton(com.vk.superapp.browser.R.string.vk_permissions_allow) { _, _ ->
                answered.element = true
                onAllow(switches.filter { it.isChecked }.map { it.text.toString() })
            }
            .setNegativeButton(com.vk.superapp.browser.R.string.vk_apps_cancel) { _, _ -> answered.element = true; onDeny() }
            .setOnDismissListener { if (!answered.element) onDeny() }
            .show()
    }
}
