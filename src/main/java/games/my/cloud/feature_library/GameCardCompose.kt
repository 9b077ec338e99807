/*
 * Draws one library game card: a focusable box sized for the focused card, holding the cover image
 * and a one-line name, with the badge layered on top. Focus, read from an interaction source
 * shared with focusable, widens the column to the focused width, removes its 8dp top offset and
 * whitens the image border. Gaining focus reports the card's index through the config's onGetFocus
 * callback, and a click passes the game id to the library config's onGameClicked. The name's
 * overflow is measured after layout and fed back as state to switch on the right fading edge.
 */
package games.my.cloud.feature_library

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.compose.rightFadingEdge
import games.my.cloud.repositories.games.RepoGame

internal object GameCardCompose {

    @Composable
    fun GameCard(
        game: RepoGame,
        gameConfig: LibraryFragment.GameConfig,
        @Suppress("UNUSED_PARAMETER") modifier: Modifier?
    ) {
        // The same interaction source is handed to focusable below and read here, so isFocused
        // follows this box's own focus and recomposes the card whenever it changes.
        val interactionSource = remember { MutableInteractionSource() }
        val interactionState = interactionSource.collectIsFocusedAsState()
        val isFocused = interactionState.value
        // 14sp is converted to pixels, so the value grows with the user's font scale; it is turned
        // back into dp when the box height is worked out.
        val descriptionHeightPx = with(LocalDensity.current) { 14.sp.toPx() }
        val libConfig = gameConfig.libConfig
        val requester = gameConfig.focusRequester
        // The box always takes the focused card's size, so the row's spacing stays the same as
        // focus moves. Its height is the image height (width divided by the aspect ratio), plus
        // the name line and the 8dp spacer, plus 14dp more. For example, 200dp wide at ratio 0.75,
        // with 14sp rendering as 14dp, gives 266.7 + 22 + 14, about 302.7dp.
        Box(
            modifier = Modifier.run {
                // The requester is attached only when the config carries one. It sits ahead of
                // focusable in the chain so that it points at this box's focus node.
                if (requester != null) this.focusRequester(requester) else this
            }
                .onFocusChanged {
                    // Only gaining focus is reported; losing focus calls nothing.
                    if (it.isFocused) gameConfig.onGetFocus(gameConfig.index)
                }
                .focusable(interactionSource = interactionSource)
                .width(libConfig.gameFocusedCardWidth)
                .height((libConfig.gameFocusedCardWidth.value / libConfig.gameCardAspectRation + (with(LocalDensity.current) { descriptionHeightPx.toDp().value } + 8) + 14).dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Without focus the column is narrower than the box and pushed down 8dp, and the box's
            // TopCenter alignment keeps it centred.
            Column(
                modifier = Modifier
                    .width(if (isFocused) libConfig.gameFocusedCardWidth else libConfig.gameCardWidth)
                    .padding(top = if (isFocused) 0.dp else 8.dp)
                    .clickable {
                        // When no click handler is configured, the tap does nothing.
                        libConfig.onGameClicked?.invoke(game.id)
                    },
            ) {
                // Coil loads game.image asynchronously, and the remembered painter redraws the
                // image once it arrives.
                val painter = rememberAsyncImagePainter(game.image)
                // Clip and border use the same rounded shape so the corners line up. The border is
                // transparent rather than absent when unfocused, and Crop fills the ratio box
                // whatever the source's proportions.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(libConfig.gameCardAspectRation)
                        .clip(RoundedCornerShape(libConfig.gameCardRoundCorner))
                        .border(
                            2.dp,
                            if (isFocused) Color.White else Color.Transparent,
                            RoundedCornerShape(libConfig.gameCardRoundCorner)
                        )
                        ,
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The state starts false, so the first frame draws no fade; the layout callback
                // then sets it, and the text recomposes with the fade if the name is cut off.
                var gameNameOverflow by remember { mutableStateOf(false) }
                Text(
                    text = game.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .rightFadingEdge(MaterialTheme.colors.background, gameNameOverflow, 12.dp),
                    // on the background's colour, as the category's title (the theme's secondary is the background's)
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Clip,
                    softWrap = false,
                    style = MaterialTheme.typography.caption,
                    maxLines = 1,
                    // The name overflows when the laid out text is wider than the visible area
                    onTextLayout = { gameNameOverflow = it.size.width < it.multiParagraph.width }
                )
            }
            // The badge is composed after the column, so it draws over the top of the card, at the
            // unfocused width.
            // RepoGame and the games API carry no "new" flag, so the badge is never shown
            if (false) {
                Text(
                    text = stringResource(id = R.string.library_game_new),
                    modifier = Modifier
                        .width(libConfig.gameCardWidth)
                        .background(CloudColors.ErrorRed, RoundedCornerShape(4.dp))
                        .padding(4.dp),
                    color = CloudColors.PrimaryVariant,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.caption,
                    letterSpacing = 0.04.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
