/*
 * Fields are shown as given; the binder strips non-digits from id.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

data class SessionsHistoryItem(
    val id: String,
    val name: String,
    val startTime: String,
    val duration: String,
) : ADItem
