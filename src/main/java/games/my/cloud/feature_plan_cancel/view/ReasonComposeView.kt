/*
 * Shows a titled single-choice list of four localized reasons and a button that reports which
 * reason was picked. The mode chooses the reason set. Remembered state holds the chosen text, and
 * the radio rows read and write it. The button stays disabled until that text is non-empty, then
 * passes the text's position in the list to the caller's action. Two previews render each mode on
 * a tinted card with rounded corners.
 */
package games.my.cloud.feature_plan_cancel.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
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
import games.my.cloud.base.ui.theme.RadioButtonSimple
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.feature_plan_cancel.R

@Composable
fun ReasonComposeView(
    title: String,
    mode: ReasonComposeViewMode,
    actionString: String,
    action: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list is rebuilt on every recomposition, and its order defines the index sent to action:
    // CAUSE entries map to 0 through 3 in the order listed below.
    val causes = ArrayList<String>()
    // A mode other than CAUSE or SUBCAUSE leaves the list empty, so no rows render and the button
    // can never enable.
    when (mode) {
        ReasonComposeViewMode.CAUSE -> causes.addAll(listOf(
            stringResource(id = R.string.plan_cancel_cause_auto),
            stringResource(id = R.string.plan_cancel_cause_application),
            stringResource(id = R.string.plan_cancel_cause_plan),
            stringResource(id = R.string.plan_cancel_cause_other)
        ))
        ReasonComposeViewMode.SUBCAUSE -> causes.addAll(listOf(
            stringResource(id = R.string.plan_cancel_subcause_error),
            stringResource(id = R.string.plan_cancel_subcause_cost),
            stringResource(id = R.string.plan_cancel_subcause_providers),
            stringResource(id = R.string.plan_cancel_subcause_other)
        ))
        else -> {}
    }
    // Selection is kept as the option's text rather than its index, and an empty string means
    // nothing is chosen yet; remember keeps it across recompositions of this call.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf("") }
    Box(modifier = modifier) {
        Column (
        ) {
            TextSimple(
                text = title,
                fontSize = 24.sp,
                lineHeight = 32.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            Column(Modifier.selectableGroup()) {
                // In each row, the radio button and its label set the same selection, so tapping
                // either one picks that reason.
                causes.forEach { text: String ->
                    Row(verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start) {
                        // A radio button shows as selected when its text equals the stored text;
                        // if two reasons had identical strings, both would appear selected.
                        RadioButtonSimple(selected = (text == selectedOption),
                            onClick = { onOptionSelected(text) }
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        // With indication set to null, tapping the label shows no press effect,
                        // and the remembered interaction source gives each row one instance that
                        // lasts across recompositions.
                        TextSimple(
                            text = text,
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { onOptionSelected(text) }
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The action receives the index of the stored text, so picking the third SUBCAUSE
            // reason sends 2; with duplicate strings, indexOf returns the first match.
            primaryButton(
                text = actionString,
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                enabled = selectedOption.isNotEmpty(),
                onClick = { action(causes.indexOf(selectedOption)) }
            )
        }
    }
}

/**
 * Previews CAUSE mode inside a white box, with the card tinted, rounded at 28dp and padded by
 * 24dp.
 */
@Preview(showBackground = true)
@Composable
fun ReasonComposeViewPreviewCause() {
    Box(modifier = Modifier.background(color = CloudColors.White,
        shape = RectangleShape)) {
        ReasonComposeView(
            title = "Пожалуйста, расскажите, почему вы хотите отменить автопродление?",
            mode = ReasonComposeViewMode.CAUSE,
            actionString = "Далее",
            action = {  },
            modifier = Modifier
                .background(color = CloudColors.Tint, shape = RoundedCornerShape(28.dp))
                .padding(24.dp)
        )
    }
}

/**
 * Uses the same preview setup in SUBCAUSE mode, showing the second reason set.
 */
@Preview(showBackground = true)
@Composable
fun ReaasonComposeViewPreviewSubcause() {
    Box(modifier = Modifier.background(color = CloudColors.White,
        shape = RectangleShape)) {
        ReasonComposeView(
            title = "Пожалуйста, расскажите, почему вы хотите отменить автопродление?",
            mode = ReasonComposeViewMode.SUBCAUSE,
            actionString = "Далее",
            action = {  },
            modifier = Modifier
                .background(color = CloudColors.Tint, shape = RoundedCornerShape(28.dp))
                .padding(24.dp)
        )
    }
}
