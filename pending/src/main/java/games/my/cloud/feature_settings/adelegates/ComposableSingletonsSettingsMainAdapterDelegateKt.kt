/*
 * Holds four composable lambdas that build on one another. mainPreview puts mainContent inside a
 * Surface, and mainContent draws SettingsMainContent. cardContent is a rounded, size-limited
 * Surface that shows labelContent, a centered text label. Each lambda reads the others only when
 * it runs, so they can be passed around as plain values.
 */
package games.my.cloud.feature_settings.adelegates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.S_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.w_2
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.angledGradientBackground

/**
 * The lambdas are stored as properties of one object, so the same instance is reused every time
 * they are read.
 */
object ComposableSingletonsSettingsMainAdapterDelegateKt {

    val labelContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // The 8 dp of padding on the start and end keeps the centered text away from the card
            // edges that cardContent sets.
            Text(
                text = stringResource(2132082849),
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                color = CloudColors.LabelColor,
                fontSize = 12.sp,
                fontWeight = w_2.w,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * The clip comes first in the chain, so the background is drawn inside the 8 dp rounded
     * corners. The card is always 30 dp tall, and its width can range from 140 dp to 180 dp.
     */
    val cardContent: @Composable () -> Unit = {
        val clipped = Modifier.clip(RoundedCornerShape(8.dp))
        Surface(
            modifier = clipped.then(clipped.angledGradientBackground(CloudColors.CardBackground))
                .height(30.dp)
                .widthIn(min = 140.dp, max = 180.dp),
            color = S_2.g,
            content = labelContent
        )
    }

    val mainContent: @Composable () -> Unit = {
        SettingsMainContent()
    }

    /**
     * This gives mainContent its own Surface, so it can be shown without a screen around it.
     */
    val mainPreview: @Composable () -> Unit = {
        Surface(content = mainContent)
    }
}
