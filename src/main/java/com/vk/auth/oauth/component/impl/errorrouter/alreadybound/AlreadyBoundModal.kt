/*
 * Shows a bottom sheet telling the user an account is already bound, optionally naming the OAuth
 * service in the title. The positive button first notifies the Callback, then relaunches sign-up
 * with the user info override kept in the data holder; the negative button navigates with relaunch
 * set. routing must hold a SignUpRouter and a SignUpDataHolder, or the casts inside the button
 * handlers throw ClassCastException when pressed.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import com.vk.auth.main.AuthConfig
import android.app.Activity
import com.vk.auth.R
import androidx.annotation.StringRes
import com.vk.auth.base.RegistrationFunnelListener
import com.vk.auth.main.SignUpDataHolder
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SignUpScreenAction
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthServiceInfo
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak
import ui.util.BottomSheetTheme

class AlreadyBoundModal(
    @JvmField val routing: AuthConfig,
    @JvmField val tag: String,
    @JvmField @StringRes val titleRes: Int,
    @JvmField @StringRes val messageRes: Int,
    @JvmField val callback: Callback,
    @JvmField val service: VkOAuthService?
) {
    /**
     * Invoked by the positive button just before sign-up is launched again, so the owner reacts
     * before routing changes.
     */
    interface Callback {
        fun onAction()
    }

    fun show(activity: Activity) {
        val icon = activity.getTintedDrawable(R.drawable.ic_service_32, R.attr.accent)
        val closeIcon = activity.getTintedDrawable(R.drawable.ic_cancel_outline_16, R.attr.vk_ui_button_tertiary_foreground)
        // Declared before the builder chain so the close lambda can capture it; the lambda reads
        // it only on click, after show has assigned the created sheet.
        var bottomSheet: ModalBottomSheet? = null
        val sheetBuilder = ModalBottomSheet.Builder(activity, RegistrationFunnelListener(SchemeStatSak.EventScreen.ALERT_AUTH_PHONE, false, null)).apply {
            BottomSheetTheme.applyDefaultTheme(this)
        }
        bottomSheet = sheetBuilder
            .setIcon(icon)
            .setEndDrawable(closeIcon)
            .setOnEndClickListener {
                bottomSheet?.dismiss()
            }
            .apply {
                // With a service, titleRes is formatted with that service's display name as its
                // argument; only when service is null does the elvis branch set titleRes
                // unformatted.
                service?.let { oAuthService ->
                    val name = VkOAuthServiceInfo.fromService(oAuthService)?.getName(context)
                    setTitle(context.getString(titleRes, name))
                }?:setTitle(titleRes)
            }.verticalButtons()
            .setMessage(messageRes)
            .setPositiveButton(R.string.vk_create_new_account) {
                // The callback runs first, and only then is sign-up relaunched with the stored
                // override.
                callback.onAction()
                (routing.router as SignUpRouter).launch(userInfoOverride = (routing.dataHolder as SignUpDataHolder).userInfoOverride)
            }
            .setNegativeButton(R.string.vk_cancel) {
                (routing.router as SignUpRouter).navigate(SignUpScreenAction.Navigate(relaunch = true))
            }
            .show(tag)
    }

}
