package games.my.cloud.base.ui.theme

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows plain text on the theme's surface and onSurface colours, so the contrast of that pair can
 * be checked.
 */
@Composable
fun TextSimplePreview() {
    CloudTheme(content = {
        Text(
            modifier = Modifier.background(MaterialTheme.colors.surface),
            text = "The Content",
            color = MaterialTheme.colors.onSurface,
        )
    })
}

/**
 * Previews TinyDescription against the theme background colour.
 */
@Composable
fun TextTinyDescriptionPreview() {
    CloudTheme(content = {
        TinyDescription(
            "Description",
            modifier = Modifier.background(MaterialTheme.colors.background),
        )
    })
}
