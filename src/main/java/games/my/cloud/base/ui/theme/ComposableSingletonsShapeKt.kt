package games.my.cloud.base.ui.theme

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The body of Shape.kt's DiscountShape_Preview box. The label's colour is the tariff card's rotated
// discount label's (CloudColors.textPrimary).
object `ComposableSingletons$ShapeKt` {
  /**
   * Runs only as BoxWithConstraints content; padding follows rotate(45.0f), and Compose applies
   * modifiers in chain order.
   */
  val `lambda-1`: @Composable BoxWithConstraintsScope.() -> Unit = {
    Text(
      "-50%",
      Modifier.rotate(45.0f).padding(top = 11.dp),
      CloudColors.textPrimary,
      14.sp
    )
  }
}
