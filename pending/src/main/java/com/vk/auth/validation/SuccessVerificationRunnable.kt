/*
 * Shows the bottom sheet that confirms a phone number was verified. Each run first logs the screen
 * to the registration funnel. It then builds a themed sheet from the manager's activity, with a
 * shield icon tinted by the checkbox attribute, an end drawable, a title, a message and a close
 * button. The sheet goes to the manager's showSheet under the key "successConfirmation", with
 * verification click listeners that keep the manager.
 */
package com.vk.auth.validation

import com.vk.auth.validation.VkPhoneValidationManager.VkPhoneValidationDisposableImpl
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import ui.util.BottomSheetTheme
import themes.ActivityContextResolver

internal class SuccessVerificationRunnable(
    private val manager: VkPhoneValidationDisposableImpl,
) : Runnable {

    override fun run() {
        // The screen is logged before the activity lookup, so it is recorded even when the sheet
        // cannot be built.
        RegistrationFunnel.trackScreen(SchemeStatSak.EventScreen.ALERT_PHONE_SUCCESS_VERIFICATION)

        // The run returns without showing anything if the manager's activity reference yields
        // null.
        val activity = manager.activityRef.get() ?: return
        // The unwrapped context is used only to resolve the tinted drawables; the builder takes
        // the activity.
        val context = ActivityContextResolver.unwrapActivity(activity)
        val drawableIcon = getTintedDrawable(context, R.drawable.vk_ic_shield_outline_28, R.attr.vk_checkbox_primary)
        val drawableEnd = getTintedDrawable(context, R.drawable.vk_icon_cancel_outline_16, R.attr.vk_icon_tertiary_light)
        val builder = ModalBottomSheet.Builder(activity)
        // The default theme is applied to the builder before the chained setters below add
        // content.
        BottomSheetTheme.applyDefaultTheme(builder)

        manager.showSheet(
            builder
                .verticalButtons()
                .setIcon(drawableIcon)
                .setContentScrollable(true)
                .setEndDrawable(drawableEnd)
                .setOnEndClickListener(VkPhoneValidationDisposableImpl.VerificationEndClickListener(manager))
                .setTitle(R.string.vk_auth_phone_validation_confirmation_success_title)
                .setMessage(R.string.vk_auth_phone_validation_confirmation_success_subtitle)
                .setPositiveButton(R.string.vk_button_close, VkPhoneValidationDisposableImpl.VerificationPositiveClickListener(manager)),
            "successConfirmation"
        )
    }
}
