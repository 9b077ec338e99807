package localization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The string resource with this id, in the current configuration's language.
 */
@Composable
fun Int.toLocalString(): String = stringResource(this)
