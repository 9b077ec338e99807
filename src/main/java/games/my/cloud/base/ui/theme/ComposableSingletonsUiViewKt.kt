/*
 * Draws toggleView twice in a Column, with false and then true, each with an empty callback;
 * lambda-2 places that column in a default Surface.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object `ComposableSingletons$UiViewKt` {
  val `lambda-1`: @Composable () -> Unit = {
    Column {
      toggleView(false, {})
      toggleView(true, {})
    }
  }

  val `lambda-2`: @Composable () -> Unit = {
    Surface(content = `lambda-1`)
  }
}
