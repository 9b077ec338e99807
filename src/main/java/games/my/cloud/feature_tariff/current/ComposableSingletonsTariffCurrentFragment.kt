/*
 * Defines a composable lambda for a constraints-aware box that shows one bold, centred hint line
 * in the primary-surface text color. It picks between two string resources by the width the box is
 * measured at.
 */
package games.my.cloud.feature_tariff.current

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors

object `ComposableSingletons$TariffCurrentFragmentKt` {
    // Picks the shorter text variant when the available width is below 600dp
    val adaptiveTextContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        val isNarrow = maxWidth < 600.dp
        Column {
            // With a maxWidth of 480dp the narrow hint is shown, and at 600dp or more the wide one
            // is. The text fills the column width, so centring spans the whole box.
            Text(
                text = stringResource(if (isNarrow) R.string.tariff_current_hint_narrow else R.string.tariff_current_hint_wide),
                modifier = Modifier.fillMaxWidth(),
                color = CloudColors.OnPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
