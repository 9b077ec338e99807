/*
 * Holds two composable lazy-list item lambdas as top-level values so a list can add them as fixed
 * items: a top gap and a small-print footnote row.
 */
package games.my.cloud.feature_offerwall.main

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.feature_offerwall.R

/**
 * An empty Spacer has no size of its own, so the 16 dp top padding is its whole height.
 */
internal val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(top = 16.dp))
}

// Footnote row: an asterisk followed by the note text
internal val footnoteItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(8.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Asterisk and note both use 11 sp; CenterVertically lines the asterisk up with the text.
        TextSimple("*", fontSize = 11.sp)
        // A 4 dp gap separates the asterisk from the note.
        Spacer(modifier = Modifier.width(4.dp))
        // The note comes from string resources, and a 14 sp line height sets spacing if it wraps.
        TextSimple(stringResource(id = R.string.controls__requires_subscribe), fontSize = 11.sp,
                lineHeight = 14.sp)
    }
}
