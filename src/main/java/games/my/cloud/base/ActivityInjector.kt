/*
 * Contract with one inject call that takes an activity of type T.
 */
package games.my.cloud.base

import net.dranevik.android.PlaykeyMainActivity

interface ActivityInjector<T : PlaykeyMainActivity> {
    fun inject(activity: T)
}
