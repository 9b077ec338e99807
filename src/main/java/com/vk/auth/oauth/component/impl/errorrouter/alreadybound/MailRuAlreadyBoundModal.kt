/*
 * Shows a bottom sheet saying the MAILRU mail account is already linked to another user, with that
 * user's name set in a headline style inside the message. The sheet reports the
 * MAIL_LINKED_ANOTHER_ACCOUNT screen with the service name as a funnel field. The positive button
 * tracks a login event carrying the same field and then launches the router from ErrorRouterDeps;
 * dismissing the sheet finishes the activity.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import callbacks.ErrorRouterCallbacks
import android.app.Activity
import com.vk.auth.R
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import com.vk.auth.base.RegistrationFunnelListener
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.component.impl.errorrouter.deps.ErrorRouterDeps
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import ui.util.BottomSheetTheme

class MailRuAlreadyBoundModal(
    @JvmField val userName: String,
    listener: ErrorRouterDeps
) {

    /**
     * Holds the very object passed in as ErrorRouterDeps, typed as ErrorRouterCallbacks; the
     * positive button casts it back to reach router.
     */
    @JvmField
    val listener: ErrorRouterCallbacks = listener

    fun show(activity: Activity) {
        val emailIcon = activity.getTintedDrawable(R.drawable.ic_service_email_24, R.attr.vk_ui_counter_background)
        val closeIcon = activity.getTintedDrawable(R.drawable.ic_cancel_outline_16, R.attr.vk_ui_button_tertiary_foreground)

        // Only the last argument carries data, the MAILRU service name; the two empty strings are
        // passed for the middle arguments.
        val dataList = mutableListOf(
            SchemeStatSak.RegistrationFieldItem(
                SchemeStatSak.RegistrationFieldItem.Name.OAUTH_NAME,
                "",
                "",
                VkOAuthService.MAILRU.serviceName
            )
        )

        val funnelListener = RegistrationFunnelListener(SchemeStatSak.EventScreen.MAIL_LINKED_ANOTHER_ACCOUNT, false, dataList)

        val message = activity.getString(R.string.vk_auth_forcebly_remove_link_mail_caption, userName)
        // The span covers the first occurrence of userName in the formatted message: for the
        // message "Linked to anna here" and userName "anna", start is 10 and end is 14; an empty
        // userName gives an empty span at 0.
        val startIndex = message.indexOf(userName)
        val endIndex = startIndex + userName.length
        val spannableString = SpannableString(message)
        spannableString.setSpan(TextAppearanceSpan(activity, R.style.VkHeadline1), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Declared ahead so the close lambda can capture it; it is read only on click, after show
        // has assigned the sheet.
        var bottomSheet: ModalBottomSheet? = null
        val sheetBuilder = ModalBottomSheet.Builder(activity, funnelListener).apply {
            BottomSheetTheme.applyDefaultTheme(this)
        }
        bottomSheet = sheetBuilder
            .setIcon(emailIcon)
            .setEndDrawable(closeIcon)
            .setOnEndClickListener { bottomSheet?.dismiss() }
            .setTitle(R.string.vk_auth_mail_account_already_bound)
            .verticalButtons()
            .setMessage(spannableString)
            .setPositiveButton(R.string.vk_auth_mail_link_with_phone) {
                // serviceName may be null, in which case an empty string is sent to the tracker
                // instead.
                val oauth = VkOAuthService.MAILRU.serviceName ?: ""

                RegistrationFunnelsTracker.trackEvent(
                    SchemeStatSak.TypeRegistrationItem.EventType.MAIL_LINKED_ANOTHER_ACCOUNT_LOGIN,
                    mutableListOf(
                        RegistrationFunnel.createField(
                            SchemeStatSak.RegistrationFieldItem.Name.OAUTH_NAME,
                            oauth
                        )
                    )
                )
                (listener as ErrorRouterDeps).router.launch()
            }
            .setOnDismissListener { activity.finish() }
            .show("MailVkIdAlreadyBound")
    }
}
