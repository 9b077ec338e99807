/*
 * Pairs each text helper with a Surface. Every odd-numbered lambda calls one helper with a fixed
 * sample string, and the next even-numbered lambda passes that lambda as the content of a default
 * Surface. Object properties initialise in declaration order, so each wrapped lambda must stay
 * declared above the Surface that reads it. Otherwise the Surface would capture null.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object `ComposableSingletons$TextsKt` {
  val `lambda-1`: @Composable () -> Unit = {
    titleText("Sample Text")
  }

  val `lambda-2`: @Composable () -> Unit = {
    Surface(content = `lambda-1`)
  }

  val `lambda-3`: @Composable () -> Unit = {
    coloredText("Sample Text")
  }

  val `lambda-4`: @Composable () -> Unit = {
    Surface(content = `lambda-3`)
  }

  val `lambda-5`: @Composable () -> Unit = {
    captionText("Sample Text")
  }

  val `lambda-6`: @Composable () -> Unit = {
    Surface(content = `lambda-5`)
  }

  /**
   * The sample is the same phrase repeated six times, much longer than the other samples, so
   * paragraphText gets a multi-word body.
   */
  val `lambda-7`: @Composable () -> Unit = {
    paragraphText("Sample Text Sample Text Sample Text Sample Text Sample Text Sample Text")
  }

  val `lambda-8`: @Composable () -> Unit = {
    Surface(content = `lambda-7`)
  }

  val `lambda-9`: @Composable () -> Unit = {
    labelText("Sample Text")
  }

  val `lambda-10`: @Composable () -> Unit = {
    Surface(content = `lambda-9`)
  }

  /**
   * This is the only helper here that takes a second argument: the value is passed as the string
   * "16", and numberLabelColor is passed as a colour.
   */
  val `lambda-11`: @Composable () -> Unit = {
    numberText("16", numberLabelColor)
  }

  val `lambda-12`: @Composable () -> Unit = {
    Surface(content = `lambda-11`)
  }

  val `lambda-13`: @Composable () -> Unit = {
    hintText("Sample Text")
  }

  val `lambda-14`: @Composable () -> Unit = {
    Surface(content = `lambda-13`)
  }

  val `lambda-15`: @Composable () -> Unit = {
    styledText("Sample Text")
  }

  val `lambda-16`: @Composable () -> Unit = {
    Surface(content = `lambda-15`)
  }

  val `lambda-17`: @Composable () -> Unit = {
    smallText("Sample Text")
  }

  val `lambda-18`: @Composable () -> Unit = {
    Surface(content = `lambda-17`)
  }

  val `lambda-19`: @Composable () -> Unit = {
    subtitleText("Sample Text")
  }

  val `lambda-20`: @Composable () -> Unit = {
    Surface(content = `lambda-19`)
  }

  val `lambda-21`: @Composable () -> Unit = {
    headerText("Sample Text")
  }

  val `lambda-22`: @Composable () -> Unit = {
    Surface(content = `lambda-21`)
  }

  /**
   * The text is written as Unicode escapes and includes an en dash, so badgeText receives
   * non-ASCII characters rather than the plain placeholder.
   */
  val `lambda-23`: @Composable () -> Unit = {
    badgeText("\u041d\u043e\u0447\u043d\u043e\u0439 \u0431\u0435\u0437\u043b\u0438\u043c\u0438\u0442 00:00\u201308:00 \u041c\u0421\u041a")
  }

  val `lambda-24`: @Composable () -> Unit = {
    Surface(content = `lambda-23`)
  }

  val `lambda-25`: @Composable () -> Unit = {
    bodyText("\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0439\u0442\u0435 \u0442\u0430\u0440\u0438\u0444\u044b \u041a\u043e\u043c\u0444\u043e\u0440\u0442 \u0438 \u041f\u0440\u0435\u043c\u0438\u0443\u043c \u0437\u0430\u00a0\u043f\u043e\u043b\u0446\u0435\u043d\u044b \u0441\u00a012 \u043f\u043e 21 \u0430\u0432\u0433\u0443\u0441\u0442\u0430. \u041f\u0440\u043e\u0434\u043b\u0435\u0432\u0430\u0442\u044c\u0441\u044f \u0442\u0430\u0440\u0438\u0444\u044b \u0442\u0430\u043a\u0436\u0435 \u0431\u0443\u0434\u0443\u0442 \u043f\u043e\u00a0\u0430\u043a\u0446\u0438\u043e\u043d\u043d\u043e\u0439 \u0446\u0435\u043d\u0435!")
  }

  val `lambda-26`: @Composable () -> Unit = {
    Surface(content = `lambda-25`)
  }
}
