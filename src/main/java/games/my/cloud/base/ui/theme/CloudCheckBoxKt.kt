/*
 * Wraps the Material Checkbox in the theme's colours and passes the checked state, change callback
 * and modifier through unchanged.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CloudCheckBox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Checkbox(
        checked = checked, onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults.colors(
            checkedColor = CloudColors.ErrorRed,
            uncheckedColor = CloudColors.White,
            checkmarkColor = CloudColors.White,
        ),
        modifier = modifier,
    )
}
