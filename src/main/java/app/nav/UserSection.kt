/*
 * A graph node labelled from a user string resource that, unlike GroupSection, always passes 7 to
 * its base.
 */
package app.nav

import android.content.Context
import app.graph.AbstractGraphNode
import games.my.cloud.R

class UserSection(
    val appNameForTitle: String
) : AbstractGraphNode(7) {
    override fun getName() = "user"
    override fun getLabel(context: Context) = context.getString(R.string.vk_apps_add_to_home_user_label, appNameForTitle)
}
