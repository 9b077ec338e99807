/*
 * Reports statistics when a mini app is opened from a link. Both listener callbacks build the same
 * parameters from the two URLs and the application, and differ only in the reopen flag set on
 * AppOpenBuilder before sending.
 */
package com.vk.superapp.navigation

import applaunch.AppOpenListener
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.api.dto.app.WebApiApplication
import statevents.AppOpenBuilder
import statutils.IdFormatter

internal class AppLinkNavigator(
    private val originalUrl: String,
    private val url: String,
    private val app: WebApiApplication
) : AppOpenListener {

    override fun openApp(groupId: Long) {
        AppOpenBuilder().apply {
            params = buildOpenEvent(groupId)
            reopenMiniAppEvent = false
        }.send()
    }

    override fun openAppInBackground(groupId: Long) {
        AppOpenBuilder().apply {
            params = buildOpenEvent(groupId)
            // Background opens are flagged as reopen events, while the foreground path sets false.
            reopenMiniAppEvent = true
        }.send()
    }

    private fun buildOpenEvent(groupId: Long): AppOpenBuilder.AppOpenParams {
        val originalEvent =
            SchemeStat.TypeMiniAppItem(type = SchemeStat.TypeMiniAppItem.Type.NAVIGATION, url)

        val screen = MobileOfficialAppsCoreNavStat.EventScreen.MINI_APP

        // The id slot carries groupId rather than the app id, which instead goes through
        // IdFormatter into params. Games are typed GAME and everything else MINI_APP.
        val openEvent = SchemeStat.EventItem(
            type = if (app.isGame) SchemeStat.EventItem.Type.GAME else SchemeStat.EventItem.Type.MINI_APP,
            id = groupId,
            ownerId = app.owner_id,
            ref = originalUrl,
            name = app.title,
            params = IdFormatter.format(app.id)
        )

        return AppOpenBuilder.AppOpenParams(screen, openEvent, arrayListOf(originalEvent))
    }
}
