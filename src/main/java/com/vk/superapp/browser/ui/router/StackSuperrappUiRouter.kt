package com.vk.superapp.browser.ui.router

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.core.ui.Dismissible
import kotlin.jvm.internal.Ref

/**
 * A UI router over the host's stack of screens: the kit's screens open from the screen on top
 * ([getCurrentFragment]), and [popScreen] leaves it.
 */
abstract class StackSuperrappUiRouter<F : Fragment> : SuperappUiRouterBridge {

    /** The screen on top of the host's stack, null when none is shown. */
    abstract fun getCurrentFragment(): F?

    abstract fun openVkPay(aid: String?, action: String?, params: String)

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

    /** A progress dialog over [activity], made but not shown; [cancelable] lets back close it. */
    fun createProgress(activity: Activity, cancelable: Boolean): Dismissible {
        val dialog = ProgressDialog(activity).apply { setCancelable(cancelable) }
        return object : Dismissible {
            override fun hideImmediately() = dialog.hide()

            override fun setOnDismissListener(listener: (Dismissible) -> Unit) = dialog.setOnDismissListener { listener(this) }

            override fun dismiss() = dialog.dismiss()
        }
    }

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
}
