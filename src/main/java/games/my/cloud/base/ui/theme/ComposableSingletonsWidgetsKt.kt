/*
 * Draws checkBox with false and then true in a Column, and toggleSwitch alone, each with an empty
 * callback; lambda-2 and lambda-4 place those lambdas in default Surfaces.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object `ComposableSingletons$WidgetsKt` {
  val `lambda-1`: @Composable () -> Unit = {
    Column {
      checkBox(false) {}
      checkBox(true) {}
    }
  }

  val `lambda-2`: @Composable () -> Unit = {
    Surface(content = `lambda-1`)
  }

  val `lambda-3`: @Composable () -> Unit = {
    toggleSwitch {}
  }

  val `lambda-4`: @Composable () -> Unit = {
    Surface(content = `lambda-3`)
  }
}
