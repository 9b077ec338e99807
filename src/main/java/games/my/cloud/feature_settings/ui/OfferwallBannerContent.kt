/*
 * Holds composable lambdas for the two offerwall banner variants and their previews. The content
 * lambdas run in BoxWithConstraintsScope, so whoever hosts them supplies the box and its
 * constraints, but they read none of them.
 */
package games.my.cloud.feature_settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextCardTitle
import games.my.cloud.base.ui.theme.TextDescription
import games.my.cloud.feature_settings.R

/**
 * The intro banner: a rounded card inviting the user to the first quests.
 */
internal val offerwallBannerContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(CloudColors.Primary)
            .padding(16.dp)
    ) {
        // In the chain above, clip comes before background so the colour fills the rounded shape.
        // padding comes last, so the 16dp inset lies inside the coloured card.
        TextCardTitle(stringResource(R.string.offerwall_title))
        TextDescription(stringResource(R.string.offerwall_banner_intro))
    }
}

/**
 * Renders the full intro banner view for a preview, not just the content lambda.
 */
internal val offerwallBannerPreview: @Composable () -> Unit = {
    OfferwallBannerView()
}

/**
 * The regular banner's text, drawn over the coloured box RegularOfferwallBannerView gives it.
 */
internal val regularBannerContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The title uses the same string as the intro banner; only the description resource
        // differs.
        TextCardTitle(stringResource(R.string.offerwall_title))
        TextDescription(stringResource(R.string.offerwall_banner_regular))
    }
}

/**
 * Wrapping in Surface gives the preview a material background and content colour around the
 * banner.
 */
internal val regularBannerSurfacePreview: @Composable () -> Unit = {
    Surface { RegularOfferwallBannerView() }
}
