/*
 * Maps known mini-app ids to optional URL paths and builds links on Checks.defaultDomain. fromUrl
 * resolves an entry by URL path prefix and falls back to APP_ID_UNKNOWN.
 */
package com.vk.superapp.browser.internal.utils

import android.net.Uri

import app.client.connection.Checks
import names.AppNameFormatter

internal enum class VkUiAppIds(val id: Long, val path: String?) {
    APP_ID_UNKNOWN(-1, null),
    APP_ID_VK_PAY_OLD(6217559, "vkpay"),
    APP_ID_VK_PAY(7131443, "vkpay"),

    // Локальная версия приложения вки-пей
    APP_ID_VK_PAY_LOCAL(7658749, null),
    APP_ID_ACCOUNT(7344294, "account"),
    APP_ID_BLOCKED(6772175, "blocked"),
    APP_ID_COVID_19(7362610, null),

    APP_ID_VK_COMBO(7354476, "vkcombo");

    fun getValue() = id.toInt()

    fun appLink(): String = "https://${Checks.defaultDomain}/${appName()}"
    fun appLinkPath(): String = "https://${Checks.defaultDomain}/$path"

    fun appName(): String = AppNameFormatter.format(getValue(), "app")

    companion object {

        fun fromUrl(url: String): VkUiAppIds {
            val path = Uri.parse(url).path
                ?: throw IllegalArgumentException("Empty url for vk ui")
            // Entries are checked in declaration order, so a path starting with /vkpay always
            // resolves to APP_ID_VK_PAY_OLD, never to APP_ID_VK_PAY. The match is a plain prefix
            // test, so /accountx also matches account.
            return values().firstOrNull { it.path != null && path.startsWith("/${it.path}") }
                ?: APP_ID_UNKNOWN
        }

        // Only the two ids with the vkpay path count; APP_ID_VK_PAY_LOCAL does not.
        fun isVkPay(appId: Long) =
                appId == APP_ID_VK_PAY_OLD.id || appId == APP_ID_VK_PAY.id

    }

}
