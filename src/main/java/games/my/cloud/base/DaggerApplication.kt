/*
 * Exposes an injector whose inject accepts any PlaykeyMainActivity.
 */
package games.my.cloud.base

import net.dranevik.android.PlaykeyMainActivity

interface DaggerApplication {
    val component: ActivityInjector<PlaykeyMainActivity>
}
