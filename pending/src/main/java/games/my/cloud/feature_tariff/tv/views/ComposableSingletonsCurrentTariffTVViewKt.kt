/*
 * Holds two shared composable lambdas that draw the current-tariff TV view with fixed data.
 * currentTariffSurface wraps currentTariffContent in a Surface tinted with CloudColors.Tint on a
 * rectangular CloudColors.Selected background, and currentTariffContent calls CurrentTariffTV with
 * a constant title and end date.
 */
package games.my.cloud.feature_tariff.tv.views

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import games.my.cloud.base.ui.theme.CloudColors

object ComposableSingletonsCurrentTariffTVViewKt {

    /**
     * Created once with the object, so each use shares this one lambda instance.
     */
    public val currentTariffContent: ComposableLambda = composableLambdaInstance(-1563925703,
        false) { composer: Composer, i: Int ->
        // Runs unless nothing changed and the composer may skip.
        if((i and 0xb) != 2 || !composer.skipping) {
            // isAdsFree is true, the title and end date are literal strings and the three
            // callbacks are empty, so the card shows static content with no working actions.
            CurrentTariffTV(isAdsFree = true, title = "\u041f\u0440\u0435\u043c\u0438\u0443\u043c", ends = "24.12.2022",
                {}, {}, {}, composer, 224694)
        } else {
            composer.skipToGroupEnd()
        }

    }

    /**
     * Reads currentTariffContent, which initializes first only because it is declared above this
     * property.
     */
    public val currentTariffSurface: ComposableLambda = composableLambdaInstance(-812255491,
        false) { composer: Composer, i: Int ->
        if((i and 0xb) != 2 || !composer.skipping) {
            Surface(modifier = Modifier.background(CloudColors.Selected, RectangleShape), null,
                color = CloudColors.Tint, 0L, null, 0.0f,
                content = currentTariffContent, composer, 
                1572864, 58)
        } else {
            // When skipped, the Surface and its content from the last composition stay as they
            // were.
            composer.skipToGroupEnd()
        }

    }
}
