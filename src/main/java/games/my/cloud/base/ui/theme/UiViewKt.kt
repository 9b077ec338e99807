/*
 * Holds a preview of the themed checkbox and a small toggle wrapper around SwitchCloud. The
 * preview places a checked CloudCheckBox in a fixed 64×48 dp box on the theme's surface colour
 * inside CloudTheme.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CloudCheckBoxPreview() {
    CloudTheme(content = {
        Box(
            Modifier
                .size(width = 64.dp, height = 48.dp)
                .background(MaterialTheme.colors.surface)
        ) {
            // The callback does nothing, so the preview box stays checked.
            CloudCheckBox(
                checked = true,
                onCheckedChange = {}
            )
        }
    })
}

/** An on/off toggle showing [checked]; a tap calls [onClick]. */
@Composable
fun toggleView(checked: Boolean, onClick: () -> Unit) {
    SwitchCloud(checked = checked) { onClick() }
}
