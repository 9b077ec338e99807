/*
 * Draws the library discount banner inside a box whose size constraints are known. The TV branch
 * shows a focusable image that grows while focused, opens the purchase screen on click, and passes
 * arrow keys to LibraryFragmentDiscountBannerKey so focus can leave the banner. The other branch
 * chooses the phone or tablet image link by the box's maximum width. Every image URL comes from a
 * flow in the fragment's view model, and the banner redraws whenever that flow emits.
 */
package games.my.cloud.feature_library

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

// TV shows a focusable, clickable banner image; other devices show the phone or tablet banner.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BoxWithConstraintsScope.DiscountBannerContent(
    fragment: LibraryFragment,
    focusRequester: FocusRequester,
    rippleConfiguration: RippleConfiguration,
) {
    // BuildConfig.IS_TV is a build-time flag, so each build only ever takes one of these branches.
    if (BuildConfig.IS_TV) {
        // The interaction source is created once and kept across recompositions, so focus
        // state carries over; one source feeds both focusable and clickable.
        val bannerClickInteractionSource = remember { MutableInteractionSource() }
        // isActive is true only while the banner holds focus, and its changes drive the size
        // animation below.
        val isActive by bannerClickInteractionSource.collectIsFocusedAsState()
        // The focused banner grows from 120 to 140
        val minSize by animateDpAsState(if (isActive) 140.dp else 120.dp)
        // Each new TV link from the view model recomposes the banner and reloads the image.
        val tvLink by fragment.viewModel.bannerTVLink.collectAsState()
        // The supplied ripple configuration applies only to the banner inside this block.
        CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
            // The painter loads the image from the link in the background, so the banner stays at
            // the animated minimum height until the image arrives.
            Image(
                painter = rememberAsyncImagePainter(tvLink),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .heightIn(min = minSize)
                    .fillMaxWidth()
                    .focusable(interactionSource = bannerClickInteractionSource)
                    // The focus requester lets the fragment move focus onto the banner.
                    .focusRequester(focusRequester)
                    .clickable(
                        interactionSource = bannerClickInteractionSource,
                        indication = null,
                        onClick = LibraryFragmentDiscountBannerTvClick(fragment),
                    )
                    .onKeyEvent(LibraryFragmentDiscountBannerKey(fragment))
                    .clip(RoundedCornerShape(8.dp)),
            )
        }
    } else {
        // maxWidth comes from the enclosing box, so a 411 dp wide box uses the mobile link and an
        // 800 dp box uses the tablet link.
        val bannerLink = if (maxWidth < 600.dp) {
            fragment.viewModel.bannerMobileLink
        } else {
            fragment.viewModel.bannerTabletLink
        }
        // If the width crosses 600 dp, a different flow is chosen, and collection switches to that
        // flow.
        val imageUrl by bannerLink.collectAsState()
        // FillWidth scales the image to the full width while keeping its aspect ratio, so the
        // height follows the image.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}
