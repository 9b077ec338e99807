/*
 * Draws a dismissible banner: a lock icon sits above a centered license-unavailable message, and a
 * close icon in the top end corner hides the whole banner. Visibility is a single Boolean held
 * with rememberSaveable, so a dismissed banner stays hidden across recomposition and saved-state
 * restoration. Callers never set this value and are never told when it changes.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.feature_offerwall.R

@Composable
internal fun RegularTasksUnavailableBannerView() {
    // Starts true on each fresh composition. Once it is set to false, the if below emits nothing,
    // so the banner takes no space in its parent.
    var visible by rememberSaveable { mutableStateOf(true) }
    if (visible) {
        // The rounded Secondary background comes from the modifier, while the Surface itself stays
        // transparent. Surface stacks its children, so the Column and the close Row overlap rather
        // than following one another.
        Surface(
            modifier = Modifier
                .background(CloudColors.Secondary, RoundedCornerShape(12.dp)),
            color = Color.Transparent,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = games.my.cloud.base.ui.R.drawable.ic_lock),
                    contentDescription = null,
                )
                
                Spacer(modifier = Modifier.height(10.dp))

                // The message text comes from this feature's own R, while both icons come from the
                // base UI module's R.
                TextSimple(
                    text = stringResource(id = R.string.cloud_license_unavailable),
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.1.sp
                )
            }
            // Close button in the top end corner hides the banner
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The click target is only the icon's own bounds, inside the Row's 10 dp padding;
                // tapping elsewhere in the corner does nothing.
                Image(
                    painter = painterResource(id = games.my.cloud.base.ui.R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = { visible = false }),
                )
            }
        }
    }
}

@Preview
@Composable
fun RegularTasksUnavailableBannerView_Preview() {
    CloudTheme {
        RegularTasksUnavailableBannerView()
    }
}
