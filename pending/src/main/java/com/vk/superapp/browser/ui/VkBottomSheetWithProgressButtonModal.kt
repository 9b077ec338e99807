/*
 * Shows a bottom sheet asking the user to confirm adding a mini-app snippet to a chat, built from
 * `params`, which must be assigned before the dialog is created. The negative button and a cancel
 * by back or an outside tap both send a USER_DENIED error for ADD_MINI_APP_SNIPPET_TO_CHAT through
 * the callback's bridge. The positive button calls `accept()` on the callback and keeps the sheet
 * open with a progress indicator. `isAcceptInProgress` links the two paths, so that a cancel after
 * accepting sends no denial.
 */
package com.vk.superapp.browser.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.vk.core.extensions.setOnClickAction
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.view.ProgressButton
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.features.JsConfirmFeature
import com.vk.superapp.core.errors.VkAppsErrors
import screen.ScreenNamed
import tracking.registerScreen

class VkBottomSheetWithProgressButtonModal : ModalBottomSheet() {

    /**
     * Read only in onCreateDialog, in the click handlers and in onCancel. When it is null, the
     * layout's own texts and image stay and no result is sent on any button or cancel.
     */
    var params: Params? = null

    /**
     * Set by the positive button and never cleared, so every later cancel of this instance skips
     * the denial.
     */
    private var isAcceptInProgress = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val screenNamed = this as? ScreenNamed
        // Falls back to a fixed screen name when this sheet does not implement ScreenNamed.
        registerScreen(this, screenNamed?.screenName ?: "VkSdkDialogFragment", null)

        // Inflated without a parent because the view is handed to setControllerContent and is not
        // attached here.
        val rowView: View = LayoutInflater.from(context).inflate(R.layout.vk_superapp_snippet_manage_notification, null, false)
        val title = rowView.findViewById<TextView>(R.id.title)
        val image = rowView.findViewById<AppCompatImageView>(R.id.image)

        params?.iconRes?.let { image.setImageDrawable(it) }

        val negativeButton = rowView.findViewById<Button>(R.id.negativeButton)
        val positiveButton = rowView.findViewById<ProgressButton>(R.id.positiveButton)

        params?.title?.let { title.text = it }
        params?.negativeButtonText?.let { negativeButton.text = it }

        negativeButton.setOnClickAction {
            params?.callback?.let {
                (it as JsConfirmFeature).host.bridge.sendError(
                    JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT,
                    VkAppsErrors.Client.USER_DENIED
                )
            }
            dismiss()
        }

        params?.positiveButtonText?.let { positiveButton.text = it }

        // Does not dismiss. It hides the label, shows the progress view and disables the negative
        // button, so no denial can follow an accept from this sheet.
        positiveButton.setOnClickAction {
            isAcceptInProgress = true
            params?.callback?.let { (it as JsConfirmFeature).accept() }
            positiveButton.textView.visibility = View.INVISIBLE
            positiveButton.progressView.visibility = View.VISIBLE
            negativeButton.isEnabled = false
        }

        // The content must be set before super.onCreateDialog builds the dialog around it.
        setControllerContent(rowView)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Cancelling by back or an outside tap reports the same denial as the negative button,
     * unless accept already runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (isAcceptInProgress) return
        params?.callback?.let {
            (it as JsConfirmFeature).host.bridge.sendError(
                JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT,
                VkAppsErrors.Client.USER_DENIED
            )
        }
    }

    data class Params(
        val title: String,
        val iconRes: Drawable?,
        val positiveButtonText: String,
        val negativeButtonText: String,
        val callback: Callback
    )

    interface Callback
}
