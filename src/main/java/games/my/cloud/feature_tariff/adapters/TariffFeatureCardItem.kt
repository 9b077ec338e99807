package games.my.cloud.feature_tariff.adapters

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString

import games.my.cloud.adelegate.ADItem

/**
 * hint defaults to null; iconRes must be a drawable resource id.
 */
data class TariffFeatureCardItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val hint: String? = null
) : ADItem {
    /** The line a plan card shows: the text, then its hint below when there is one. */
    fun toAnnotatedString() = AnnotatedString(if (hint.isNullOrBlank()) title else "$title\n$hint")
}
