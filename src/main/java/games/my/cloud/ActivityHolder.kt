/*
 * Declares a single callback for handing an activity, or null, to an implementer.
 */
package games.my.cloud

import android.app.Activity

interface ActivityHolder {
    fun setActivity(activity: Activity?)
}
