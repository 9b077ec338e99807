package games.my.cloud.feature_settings.promocode.tv

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import games.my.cloud.R

/**
 * Shows only the enter-code prompt text and holds no state.
 */
val composableLambda: (@Composable () -> Unit) = {
    Text(
        text = stringResource(id = R.string.promocode_enter_code)
    )
}
