/*
 * Shows the issue form with no-op callbacks and null preferences, so every field starts empty and
 * the send button starts disabled.
 */
package games.my.cloud.feature_plan_cancel.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

import games.my.cloud.base.ui.theme.CloudColors

@Composable
fun IssueComposeView_Preview() {
    Box(modifier = Modifier.background(CloudColors.White, RectangleShape)) {
        // The form is drawn on a tinted background with 28 dp rounded corners and 24 dp of
        // padding, inside a white rectangular box.
        IssueComposeView(
            action = { _, _, _, _ -> },
            goToSessionsHistory = {},
            preferences = null,
            modifier = Modifier
                .background(CloudColors.Tint, RoundedCornerShape(28.dp))
                .padding(24.dp)
        )
    }
}
