/*
 * Builds a card with an image loaded from a URL on top and a coloured footer below it that shows
 * the name and category. The outer column clips everything to rounded corners. The footer takes
 * the height its text and padding need. The image then fills whatever height is left, so the
 * caller's modifier decides the card's size.
 */
package games.my.cloud.feature_plan_cancel.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextSimple

@Composable
fun ManualCardComposeView(
    imageUrl: String,
    cardName: String,
    category: String,
    modifier: Modifier = Modifier
) {
    // One radius serves both the outer clip and the footer's bottom corners, so the two curves
    // match.
    val startRound = 12.dp
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(startRound))
    ) {
        // Coil loads imageUrl in the background. weight(1f) gives the image the height left over
        // after the footer is measured: in a 240dp card, that is 240dp minus the footer.
        AsyncImage(
            model = ImageRequest
                .Builder(context = LocalContext.current)
                .data(imageUrl)
                .build(),
            contentDescription = "Launcher card",
            modifier = Modifier.weight(1f).fillMaxWidth()
        )
        // The clip comes before the background, so the fill stays inside the rounded bottom
        // corners. The padding comes after the background, so the colour also covers the 16dp
        // inset.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(
                    bottomStart = startRound,
                    bottomEnd = startRound)
                )
                .background(CloudColors.Primary, RectangleShape)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            TextSimple(
                text = cardName,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // This gap separates the bold name from the smaller grey category line.
            Spacer(modifier = Modifier.height(20.dp))
            TextSimple(
                text = category,
                fontSize = 12.sp,
                color = CloudColors.Pewter
            )
        }
    }
}

/**
 * The preview gives the card a fixed 230x240dp size, which bounds the height that the weighted
 * image shares.
 */
@Preview
@Composable
internal fun ManualCardComposeView_Preview() {
    ManualCardComposeView(
        imageUrl = "https://placehold.co/600x400",
        cardName = "Steam",
        category = "Другое",
        Modifier
            .width(230.dp)
            .height(240.dp)
    )
}
