/*
 * A graph node labelled from a group string resource that fills in appName, which may still be
 * null.
 */
package app.nav

import android.content.Context
import app.graph.AbstractGraphNode
import games.my.cloud.R

class GroupSection(
    kind: Int
) : AbstractGraphNode(kind) {
    var appName: String? = null

    override fun getName() = "group"
    override fun getLabel(context: Context) = context.getString(R.string.vk_apps_add_to_home_group_label, appName)
}
