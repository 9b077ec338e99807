/*
 * Holds composable lambdas as fixed object properties, each drawing one button helper with the
 * label "Sample Text" and an empty click handler. Some lambdas change one argument, such as
 * iconRes or enabled = false, so the plain and changed forms of a button can be drawn side by
 * side. Only lambda-10 reuses another entry, as the content of a Surface.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import games.my.cloud.R

object `ComposableSingletons$ButtonsKt` {
  val `lambda-1`: @Composable () -> Unit = {
    primaryButton("Sample Text") {}
  }

  val `lambda-2`: @Composable () -> Unit = {
    iconButton("Sample Text") {}
  }

  val `lambda-3`: @Composable () -> Unit = {
    iconButton("Sample Text", iconRes = R.drawable.ic_sample) {}
  }

  val `lambda-4`: @Composable () -> Unit = {
    iconButton("Sample Text", enabled = false) {}
  }

  val `lambda-5`: @Composable () -> Unit = {
    secondaryButton("Sample Text") {}
  }

  val `lambda-6`: @Composable () -> Unit = {
    secondaryButton("Sample Text", enabled = false) {}
  }

  val `lambda-7`: @Composable () -> Unit = {
    textButton("Sample Text") {}
  }

  val `lambda-8`: @Composable () -> Unit = {
    outlinedButton("Sample Text") {}
  }

  /**
   * colors is a Pair of two hex colour strings, black first and white second; customColorButton
   * decides which part of the button each one colours.
   */
  val `lambda-9`: @Composable () -> Unit = {
    customColorButton("Sample Text", onClick = {}, colors = Pair("#000000", "#ffffff"))
  }

  /**
   * Surface gets lambda-9 as content, so the button is drawn inside the Surface.
   */
  val `lambda-10`: @Composable () -> Unit = {
    Surface(color = previewBackground, content = `lambda-9`)
  }
}
