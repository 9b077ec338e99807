/*
 * Turns a global error type into the localized title and description shown for it, read from
 * string resources.
 */
package games.my.cloud.featureroot

import android.content.res.Resources
import games.my.cloud.base.ErrorGlobalDataItem
import games.my.cloud.base.ErrorGlobalTypes

fun ErrorGlobalTypes.getDataItem(resources: Resources): ErrorGlobalDataItem {
    // As an expression, this when must cover every ErrorGlobalTypes value, so any new value needs
    // its own branch here.
    return when (this) {
        ErrorGlobalTypes.TECH -> ErrorGlobalDataItem(
            title = resources.getString(R.string.error_no_data_title),
            description = resources.getString(R.string.error_no_data_desc)
        )
        ErrorGlobalTypes.NETWORK -> ErrorGlobalDataItem(
            title = resources.getString(R.string.error_no_network_title),
            description = resources.getString(R.string.error_no_network_desc)
        )
    }
}
