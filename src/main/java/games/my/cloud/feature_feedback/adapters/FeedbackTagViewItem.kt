/*
 * Holds one tag row's id, label and changeable selection state.
 */
package games.my.cloud.feature_feedback.adapters

import games.my.cloud.adelegate.ADItem

data class FeedbackTagViewItem(
    val id: Int,
    val text: String,
    var isSelected: Boolean
) : ADItem
