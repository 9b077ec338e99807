/*
 * Holds two shared composable lambdas that draw the buy-tariff TV view with fixed arguments.
 * tariffSurface draws a Surface tinted with CloudColors.Tint over a rectangular
 * CloudColors.Selected background and passes tariffContent as its content, and tariffContent calls
 * BuyTariffTV.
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

object ComposableSingletonsBuyTariffTVViewKt {

    /**
     * As a property of an object this lambda is built once, so every composition that uses it
     * reuses the same instance.
     */
    public val tariffContent: ComposableLambda = composableLambdaInstance(-1059163103,
        false) { composer: Composer, i: Int ->
        // Runs unless nothing changed and the composer may skip.
        if((i and 0xb) != 2 || !composer.skipping) {
            // All four callbacks do nothing and modifier is null, so the view has the buy button
            // unselected, the second and third buttons hidden and no actions.
            BuyTariffTV(isBuySelected = false, secondButtonVisible = false, button3Visible = false, {}, {}, {}, {},
                modifier = null, composer, 1797558, 128)
        } else {
            // Skipping leaves the BuyTariffTV emitted earlier in place without calling it again.
            composer.skipToGroupEnd()
        }

    }

    /**
     * Object properties initialize top to bottom, so tariffContent must stay declared above this
     * one or it would not yet be set here.
     */
    public val tariffSurface: ComposableLambda = composableLambdaInstance(-1387844891,
        false) { composer: Composer, i: Int ->
        if((i and 0xb) != 2 || !composer.skipping) {
            Surface(modifier = Modifier.background(CloudColors.Selected, RectangleShape), null,
                color = CloudColors.Tint, 0L, null, 0.0f,
                content = tariffContent, composer, 1572864, 
                58)
        } else {
            composer.skipToGroupEnd()
        }

    }
}
