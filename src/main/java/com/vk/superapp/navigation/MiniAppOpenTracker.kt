/*
 * Sends a click statistic when a mini app or game is opened from a given source type. It describes
 * the app and picks the screen by whether the app is a game.
 */
package com.vk.superapp.navigation

import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.api.dto.app.WebApiApplication
import statevents.ShareSheetBuilder

class MiniAppOpenTracker(
    private val app: WebApiApplication,
) {

    /**
     * Alias for trackOpen with the same argument.
     */
    fun trackEvent(sourceType: SchemeStat.TypeMiniAppItem.Type) = trackOpen(sourceType)

    fun trackOpen(
        sourceType: SchemeStat.TypeMiniAppItem.Type,
    ) {
        // Unlike link opens, no ref or params are attached, and the app's own id is used.
        val item = SchemeStat.EventItem(
            type = if (app.isGame) SchemeStat.EventItem.Type.GAME else SchemeStat.EventItem.Type.MINI_APP,
            id = app.id,
            ownerId = app.owner_id,
            ref = null,
            name = app.title,
            params = null,
        )

        val click = SchemeStat.TypeClick(
            item,
            null,
            SchemeStat.TypeMiniAppItem(type = sourceType)
        )

        ShareSheetBuilder().apply {
            screen = if (app.isGame) {
                MobileOfficialAppsCoreNavStat.EventScreen.GAME
            } else {
                MobileOfficialAppsCoreNavStat.EventScreen.MINI_APP
            }
            event = click
        }.send()
    }
}
