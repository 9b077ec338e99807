package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * The drawable resource with this id as a Compose painter.
 */
@Composable
fun Int.toPainter(): Painter = painterResource(this)
