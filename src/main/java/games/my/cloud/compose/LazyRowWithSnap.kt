/*
 * Wraps LazyRow with fixed spacing between items and a snapping fling behaviour. Every parameter
 * is required, so callers always supply their own padding, list state and modifier.
 */
package games.my.cloud.compose

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A row whose fling stops with an item at the start edge; items are [spacing] apart.
 */
@Composable
fun LazyRowWithSnap(
    spacing: Dp,
    contentPadding: PaddingValues,
    state: LazyListState,
    modifier: Modifier,
    content: LazyListScope.() -> Unit,
) {
    // The fling behaviour is remembered from the same state passed to the row, so snap positions
    // are computed from this list's own layout.
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        flingBehavior = rememberSnapFlingBehavior(state),
        content = content,
    )
}
