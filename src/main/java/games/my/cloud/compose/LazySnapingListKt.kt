/*
 * Wraps a Compose LazyRow or LazyColumn so that, once scrolling stops, the list animates to line
 * an item up with the start of the viewport. LazyListWithSnap reads the shared LazyListState
 * through derived states: a flag for the final item whose midpoint passes a threshold, and a flag
 * that turns true when scrolling has stopped and either no visible item sits at offset 0 or the
 * final-item flag holds. A LaunchedEffect keyed on that second flag picks a target index and
 * starts animateScrollToItem. LazyRowWithSnap and LazyColumnWithSnap only fix the direction and
 * the default padding.
 */
package games.my.cloud.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun LazyListWithSnap(
    direction: LazListWithSnapDirection,
    paddingDp: Float = 8f,
    contentPadding: PaddingValues,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    // Viewport size along the scroll axis, unpacked from the packed width/height value
    val viewPortDirectionalSize by remember {
        derivedStateOf {
            when (direction) {
                LazListWithSnapDirection.Row -> listState.layoutInfo.viewportSize.width
                LazListWithSnapDirection.Column -> listState.layoutInfo.viewportSize.height
            }
        }
    }

    val scope = rememberCoroutineScope()

    // True only when the final item is visible and its midpoint lies before twice the end offset
    // minus the viewport size; with end offset 1000 and viewport 1000, a 300-sized item at offset
    // 800 gives 950 < 1000, so true, while offset 900 gives 1050, so false.
    val veryLastItemVisibleMoreThanHalf by remember {
        derivedStateOf {
            val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                ?.takeIf { it.index == listState.layoutInfo.totalItemsCount - 1 }
            // Only the final item counts; size / 2 uses integer division, so a size of 301
            // contributes 150.
            lastItem != null && lastItem.size / 2 + lastItem.offset < (listState.layoutInfo.viewportEndOffset * 2) - viewPortDirectionalSize
        }
    }

    val needCalculateAfterScroll by remember {
        derivedStateOf {
            val visibleItems = listState.layoutInfo.visibleItemsInfo
            // An item at offset 0 means the list is already aligned, so that case starts no snap
            // unless the final-item flag is set.
            val zeroX = visibleItems.any { it.offset == 0 }
            !listState.isScrollInProgress && !visibleItems.isEmpty() && (!zeroX || veryLastItemVisibleMoreThanHalf)
        }
    }
    // The effect restarts only when the flag changes value, so a settled scroll leads to one snap
    // computation until the flag drops back to false.
    LaunchedEffect(
        needCalculateAfterScroll,
    ) {
        if (needCalculateAfterScroll) {
            // Snap to the item that is mostly visible, or to the last one when it shows more than half
            if (listState.layoutInfo.totalItemsCount > 0) {

                // first() and last() rely on visibleItemsInfo being non-empty, which the flag
                // required when it became true.
                val firstVisible = listState.layoutInfo.visibleItemsInfo.first()
                val layoutInfo = listState.layoutInfo
                val itemsCount = layoutInfo.totalItemsCount
                // index + 1 can run past the end and is clamped; with 5 items and index 4 mostly
                // off-screen, 5 becomes 4, and the count check above keeps that range non-empty.
                val lastVisible = layoutInfo.visibleItemsInfo.last()
                // abs(offset) below half of size keeps the first visible item, otherwise the next one
                // is chosen; with size 200, offset -80 keeps it and offset -120 picks index + 1.
                val closestIndex = (
                    if (veryLastItemVisibleMoreThanHalf) lastVisible.index
                    else if (abs(firstVisible.offset) < firstVisible.size / 2) firstVisible.index
                    else firstVisible.index + 1
                ).coerceIn(0, itemsCount - 1)

                // The animation sets isScrollInProgress, which flips the effect's key to false and
                // cancels the effect; launching in the remembered scope keeps the animation
                // running past that cancellation.
                scope.launch {
                    listState.animateScrollToItem(closestIndex)
                }
            }
        }
    }
    when (direction) {
        LazListWithSnapDirection.Row -> {
            // The caller's modifier is chained after fillMaxWidth, so the list fills the width
            // before any caller modifiers apply.
            LazyRow(
                state = listState,
                contentPadding = contentPadding,
                content = content,
                horizontalArrangement = Arrangement.spacedBy(paddingDp.dp),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .then(modifier)
            )
        }

        LazListWithSnapDirection.Column -> {
            LazyColumn(
                state = listState,
                contentPadding = contentPadding,
                content = content,
                verticalArrangement = Arrangement.spacedBy(paddingDp.dp),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .then(modifier)
            )
        }
    }
}

/**
 * Horizontal variant; by default the side padding equals the item spacing, so the outer edges
 * match the gaps between items.
 */
@Composable
fun LazyRowWithSnap(
    paddingDp: Float = 8f,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = paddingDp.dp
    ),
    listState: LazyListState = rememberLazyListState(),
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    LazyListWithSnap(
        direction = LazListWithSnapDirection.Row,
        paddingDp = paddingDp,
        contentPadding = contentPadding,
        modifier = modifier,
        listState = listState,
        content = content
    )
}

/**
 * Vertical variant; by default the top and bottom padding equals the item spacing, matching the
 * gaps between items.
 */
@Composable
fun LazyColumnWithSnap(
    paddingDp: Float = 8f,
    contentPadding: PaddingValues = PaddingValues(
        vertical = paddingDp.dp
    ),
    listState: LazyListState = rememberLazyListState(),
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit
) {
    LazyListWithSnap(
        direction = LazListWithSnapDirection.Column,
        paddingDp = paddingDp,
        contentPadding = contentPadding,
        modifier = modifier,
        listState = listState,
        content = content
    )
}
