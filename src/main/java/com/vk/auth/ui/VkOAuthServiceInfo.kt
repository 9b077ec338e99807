package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StringRes
import com.vk.auth.oauth.VkOAuthService
import com.vk.core.extensions.getCompatDrawable
import games.my.cloud.R

/**
 * How an OAuth service is shown on the sign-in screens: its name, its button's text and icon.
 * A passkey is no OAuth button, so it has none.
 */
enum class VkOAuthServiceInfo(val oAuthService: VkOAuthService, @StringRes private val nameRes: Int) {
    OK(VkOAuthService.OK, R.string.vk_oauth_ok),
    MAILRU(VkOAuthService.MAILRU, R.string.vk_oauth_mail),
    GOOGLE(VkOAuthService.GOOGLE, R.string.vk_oauth_google),
    YANDEX(VkOAuthService.YANDEX, R.string.vk_oauth_yandex),
    ESIA(VkOAuthService.ESIA, R.string.vk_oauth_esia),
    SBER(VkOAuthService.SBER, R.string.vk_oauth_sber),
    TINKOFF(VkOAuthService.TINKOFF, R.string.vk_oauth_tinkoff),
    ALFA(VkOAuthService.ALFA, R.string.vk_oauth_alfa);

    /** A view a service draws in place of its button; [match] tells whether it applies now. */
    interface CustomViewProvider {
        fun match(): Boolean
        fun provideView(): View
    }

    val iconGravity: VkExternalServiceLoginButton.VkIconGravity
        get() = VkExternalServiceLoginButton.VkIconGravity.CENTER

    /** No service here draws a view of its own. */
    fun getCustomViewProvider(): CustomViewProvider? = null

    fun getName(context: Context): String = context.getString(nameRes)

    fun getLoginText(context: Context): String = context.getString(R.string.vk_auth_sign_in_with, getName(context))

    fun getIcon28(context: Context): Drawable? = context.getCompatDrawable(R.drawable.vk_oauth_service_28)

    companion object {
        @JvmStatic
        fun fromService(service: VkOAuthService): VkOAuthServiceInfo? = entries.firstOrNull { it.oAuthService == service }
    }
}
