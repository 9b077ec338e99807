/*
 * Shows a form for naming a game when none is available. The name the user types is kept in
 * remembered local state and passed into the text field, and each edit writes back through the
 * setter. Every edit causes a recomposition, which re-checks whether the button is enabled. A
 * click sends the current text to the caller's action.
 */
package games.my.cloud.feature_plan_cancel.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextFieldSimple
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton

@Composable
fun NoGameComposeView(actionString: String, action: (String) -> Unit, modifier: Modifier = Modifier) {

    // Current text of the game name field and its setter
    val (gameName, onGameNameChange) = remember {
        // The name starts empty, so the button starts disabled.
        mutableStateOf("")
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            TextSimple(
                text = stringResource(R.string.title_no_game),
                fontSize = 24.sp,
                lineHeight = 32.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            TextSimple(
                text = stringResource(id = R.string.title_no_game_can),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The field shows gameName and reports every edit to onGameNameChange. Those edits are
            // the only way the state changes here.
            TextFieldSimple(
                gameName,
                onGameNameChange,
                stringResource(id = R.string.hint_game),
                "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            )
            Spacer(modifier = Modifier.height(32.dp))
            // The button is enabled for any non-empty text, including whitespace such as "  ". The
            // click passes gameName exactly as typed, without trimming. It reads the value
            // captured at the last recomposition.
            primaryButton(
                actionString,
                Modifier
                    .fillMaxWidth(),
                enabled = gameName.isNotEmpty(),
                onClick =  { action.invoke(gameName) })
        }
    }
}

/**
 * The preview places the form on a white background, and its action ignores the submitted name.
 */
@Preview
@Composable
internal fun NoGameComposeView_Preview() {

    Box(modifier = Modifier
        .background(CloudColors.White, RectangleShape), contentAlignment = Alignment.TopStart) {
        // The tint background applies only to the form's own Box, so it shows against the white
        // wrapper.
        NoGameComposeView(
            "Тест",
            { it: String -> },
            Modifier.background(CloudColors.Tint, RectangleShape))
    }
}
