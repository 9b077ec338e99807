package games.my.cloud.base.ui.theme

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.rotated

object `ComposableSingletons$ShapeKt` {
  /**
   * Runs only as BoxWithConstraints content; padding follows rotated(45.0f), and Compose applies
   * modifiers in chain order.
   */
  val `lambda-1`: @Composable BoxWithConstraintsScope.() -> Unit = {
    Text(
      "-50%",
      rotated(45.0f).padding(top = 11.dp),
      discountLabelColor,
      14.sp
    )
  }
}
