/*
 * IDE-only preview that renders CloudTheme with textSurfaceH as its argument.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TextDescriptionPreview() {
    CloudTheme(textSurfaceH)
}
