/*
 * Holds what the promo code success state shows: drawable and string resource defaults for icon
 * and title, plus a styled description.
 */
package games.my.cloud.feature_settings.promocode

import android.text.Spanned
import androidx.compose.runtime.Immutable
import games.my.cloud.R

@Immutable
data class PromocodeSuccessViewItem(
    val icon: Int = R.drawable.ic_avar_intro_rocket,
    val title: Int = R.string.settings_activatePromo_success_title,
    val description: Spanned,
)
