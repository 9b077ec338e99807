/*
 * Maps launcher slugs to drawable icons, converts repository launchers into list items, and picks
 * a polling delay from the queue size.
 */
package games.my.cloud.feature_game_open

import androidx.annotation.DrawableRes
import games.my.cloud.feature_game_open.adapters.GameLauncher
import games.my.cloud.repositories.games.RepoGameLauncher

/**
 * Matching is exact and case-sensitive, so "rockstar" in lower case gets the fallback exe icon;
 * any unknown slug falls back the same way.
 */
@DrawableRes
fun String.launcherSlugToIcon(): Int = when(this) {
        "egs" -> R.drawable.launcher_egs_short_icon
        "battlenet" -> R.drawable.launcher_battlenet_short_icon
        "gog" -> R.drawable.launcher_gog_full_icon
        "steam" -> R.drawable.launcher_steam_short_icon
        "origin" -> R.drawable.launcher_origin_short_icon
        "Rockstar" -> R.drawable.launcher_rockstar
        "gaijin" -> R.drawable.launcher_gjn_short_icon
        "remote_desktop" -> R.drawable.launcher_remote_desktop
        "riot" -> R.drawable.launcher_riot_short_icon
        "wargaming" -> R.drawable.launcher_wargaming_short_icon
        "mailru" -> R.drawable.launcher_mailru_short_icon
        "bethesda" -> R.drawable.launcher_bethesda_full_icon
        "4game" -> R.drawable.launcher_4game_full_icon
        else -> R.drawable.launcher_exe_full_icon
    }

/**
 * Same slugs as above but returns the wide icons; "exe" and unknown slugs share the exe icon.
 */
@DrawableRes
fun String.launcherSlugToFullIcon(): Int = when(this) {
        "egs" -> R.drawable.launcher_egs_full_icon
        "battlenet" -> R.drawable.launcher_battlenet_full_icon
        "gog" -> R.drawable.launcher_gog_full_icon
        "steam" -> R.drawable.launcher_steam_full_icon
        "origin" -> R.drawable.launcher_origin_full_icon
        "gaijin" -> R.drawable.launcher_gjn_full_icon
        "Rockstar" -> R.drawable.launcher_rockstar
        "remote_desktop" -> R.drawable.launcher_remote_desktop
        "riot" -> R.drawable.launcher_riot_full_icon
        "wargaming" -> R.drawable.launcher_wargaming_full_icon
        "mailru" -> R.drawable.launcher_mailru_full_icon
        "bethesda" -> R.drawable.launcher_bethesda_full_icon
        "4game" -> R.drawable.launcher_4game_full_icon
        "exe" -> R.drawable.launcher_exe_full_icon
        else -> R.drawable.launcher_exe_full_icon
    }

/**
 * The icon is taken from the short-icon mapping of the slug, and launcher becomes the item's name.
 */
fun RepoGameLauncher.toViewItem() = GameLauncher(
        id,
        slug,
        launcher,
        slug.launcherSlugToIcon(),
        buyLink
)

/**
 * Branch order matters, because 150 also satisfies the 20 check. Examples: 150 gives 10000 ms, 50
 * gives 7000, 2 or a negative size gives 1000, and 3 to 20 gives 3000.
 */
fun Int.queueSizeToDelayMs() = when {
    this > 100 -> 10_000L
    this > 20 -> 7_000L
    this < 3 -> 1_000L
    else -> 3_000L
}
