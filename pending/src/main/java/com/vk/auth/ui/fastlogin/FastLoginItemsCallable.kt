/*
 * For type 0, builds the fast-login account list. Each live account becomes a FastLoginUser with
 * its service's border color and icon, and cached accounts follow it. Any other type casts target
 * and returns the size of its a() result. For type 0 the target must be the presenter, or the cast
 * throws.
 */
package com.vk.auth.ui.fastlogin

import colors.ColorResolver
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthServiceInfo
import io.sentry.n1_2
import java.util.concurrent.Callable

class FastLoginItemsCallable(
    @JvmField val type: Int,
    @JvmField val target: Any?
) : Callable<Any> {

    override fun call(): Any {
        return when (type) {
            0 -> {
                val presenter = target as VkFastLoginPresenter
                val jalsaVelInfos = presenter.jalsaVelInfoProvider.getJalsaVelInfos()
                val users = jalsaVelInfos.map { jalsaVelInfo ->
                    val authService = VkOAuthService.Companion.fromName(jalsaVelInfo.serviceName)
                    val serviceInfo = if (authService != null) {
                        VkOAuthServiceInfo.of(authService)
                    } else {
                        null
                    }
                    val silentBorderColor = serviceInfo?.silentBorderColor ?: 0
                    // Zero means there is no color resource, so it stays 0 and is not resolved
                    // against the context.
                    val borderColor = if (silentBorderColor != 0) {
                        ColorResolver.Compat.resolve(presenter.context, silentBorderColor)
                    } else {
                        0
                    }
                    val icon = VkFastLoginPresenter.mapDrawableToBitmap(
                        presenter.context,
                        serviceInfo?.appIcon24 ?: R.drawable.vk_auth_ic_vk_24
                    )
                    FastLoginUser(jalsaVelInfo, null, borderColor, icon)
                }
                val cachedJalsaVelInfos = presenter.cachedJalsaVelInfoProvider.getJalsaVelInfos()
                val hasUsers = users.isNotEmpty()
                // Result is not used
                VkFastLoginPresenter.mapDrawableToBitmap(presenter.context, R.drawable.vk_auth_ic_vk_24)
                // Fails when the auth library config has not been set
                VkClientAuthLib.config
                val cachedUsers = cachedJalsaVelInfos.map { jalsaVelInfo ->
                    val icon = if (hasUsers) {
                        VkFastLoginPresenter.mapDrawableToBitmap(presenter.context, R.drawable.vk_auth_ic_vk_24)
                    } else {
                        null
                    }
                    FastLoginUser(jalsaVelInfo, null, 0, icon)
                }
                // Live accounts come first and cached ones after, each group in provider order.
                users + cachedUsers
            }
            else -> {
                (target as n1_2.a_2).a().size
            }
        }
    }
}
