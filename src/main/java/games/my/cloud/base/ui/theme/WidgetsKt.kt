/*
 * Compose input widgets that wrap Material components and fix their colors from CloudColors: an
 * outlined text field, a check box, a radio button, a switch and a labelled text field, followed
 * by previews and two thin wrappers. State is hoisted throughout: each widget only displays the
 * value or checked flag it is given and reports changes through its callback, so the caller must
 * store the new value and pass it back. TextFieldSimple does the most work. It watches focus
 * through its own interaction source, shows the label only when the text is non-blank or the field
 * is focused, and otherwise draws a ClickableText over the field. A tap on the annotated postfix
 * runs an action, while a tap elsewhere on that text moves focus into the field through a
 * FocusRequester.
 */
package games.my.cloud.base.ui.theme

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun OutlinedTextFieldSimple(
    value: String,
    onTextChanged: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    // The colors ignore the enabled and error flags except in indicatorColor; rememberUpdatedState
    // only wraps each constant in the State that TextFieldColors requires. The indicator animates
    // over 300 ms between Warning for an error and Graphite otherwise.
    val textFieldColors = object : TextFieldColors {
        @Composable
        override fun leadingIconColor(enabled: Boolean, isError: Boolean): State<Color> =
            rememberUpdatedState(Color.White)

        @Composable
        override fun trailingIconColor(enabled: Boolean, isError: Boolean): State<Color> =
            rememberUpdatedState(Color.White)

        @Composable
        override fun placeholderColor(enabled: Boolean): State<Color> =
            rememberUpdatedState(CloudColors.Pewter)

        @Composable
        override fun backgroundColor(enabled: Boolean): State<Color> =
            rememberUpdatedState(CloudColors.Background)

        @Composable
        override fun indicatorColor(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: InteractionSource
        ): State<Color> = animateColorAsState(
            if (isError) CloudColors.Warning else CloudColors.Graphite,
            tween(300)
        )

        @Composable
        override fun labelColor(
            enabled: Boolean,
            error: Boolean,
            interactionSource: InteractionSource
        ): State<Color> = rememberUpdatedState(CloudColors.Pewter)

        @Composable
        override fun textColor(enabled: Boolean): State<Color> =
            rememberUpdatedState(CloudColors.Secondary)

        @Composable
        override fun cursorColor(isError: Boolean): State<Color> =
            rememberUpdatedState(Color.Green)
    }
    // No label is passed, so Material shows the placeholder whenever the value is empty, not only
    // while the field is focused.
    OutlinedTextField(
        value = value, onValueChange = onTextChanged, modifier = modifier,
        placeholder = {
            TextSimple(
                text = placeholder,
                color = CloudColors.Pewter
            )
        },
        colors = textFieldColors,
    )
}

/**
 * The checked box and the unchecked border share the Info color, so only the fill and the Primary
 * checkmark tell the two states apart. onCheckedChange receives the new value, which the caller
 * must feed back as checked.
 */
@Composable
fun CheckBoxCloud(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = CloudColors.Info,
            uncheckedColor = CloudColors.Info,
            checkmarkColor = CloudColors.Primary
        ),
    )
}


/**
 * The radio color animates for 300 ms to Secondary when selected and to Pewter otherwise, whether
 * or not the button is enabled. No modifier is taken, so the caller cannot size or position it.
 */
@Composable
fun RadioButtonSimple(selected: Boolean, onClick: () -> Unit) {
    RadioButton(
        selected = selected, onClick = onClick, colors = object : RadioButtonColors {
            @Composable
            override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> =
                animateColorAsState(
                    if (selected) CloudColors.Secondary else CloudColors.Pewter,
                    tween(300)
                )
        }
    )
}

/**
 * checked defaults to false, so a caller that never passes it always shows the switch off. The
 * thumb is Secondary when on and Pewter when off, on the SwitchTrack or Graphite track.
 */
@Composable
fun SwitchCloud(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    Switch(
        checked = checked,
        onCheckedChange = { onCheckedChange(it) },
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = CloudColors.Secondary,
            checkedTrackColor = CloudColors.SwitchTrack,
            uncheckedThumbColor = CloudColors.Pewter,
            uncheckedTrackColor = CloudColors.Graphite,
        )
    )
}


/**
 * clickablePostfixText becomes a link only if the placeholder contains it, and errorText is shown
 * only while isError is true.
 */
@Composable
fun TextFieldSimple(
    value: String,
    onTextChanged: (String) -> Unit,
    placeholder: String,
    label: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    clickablePostfixText: String? = null,
    isError: Boolean = false,
    errorText: String = "",
    clickablePostfixTextAction: () -> Unit = {},
) {
    // The object is rebuilt on every composition and captures value, so the indicator follows the
    // current text. For example, no error with "" gives Graphite, and no error with "a" gives
    // Pewter, animated over 300 ms.
    val textFieldColors = object : TextFieldColors {
        @Composable
        override fun leadingIconColor(enabled: Boolean, isError: Boolean): State<Color> =
            rememberUpdatedState(Color.White)

        @Composable
        override fun trailingIconColor(enabled: Boolean, isError: Boolean): State<Color> =
            rememberUpdatedState(Color.White)

        @Composable
        override fun placeholderColor(enabled: Boolean): State<Color> =
            rememberUpdatedState(CloudColors.Pewter)

        @Composable
        override fun backgroundColor(enabled: Boolean): State<Color> =
            rememberUpdatedState(CloudColors.Background)

        // Indicator: error first, then filled vs. empty
        @Composable
        override fun indicatorColor(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: InteractionSource
        ): State<Color> = animateColorAsState(
            if (isError) CloudColors.Warning else if (value.isNotEmpty()) CloudColors.Pewter else CloudColors.Graphite,
            tween(300)
        )

        @Composable
        override fun labelColor(
            enabled: Boolean,
            error: Boolean,
            interactionSource: InteractionSource
        ): State<Color> = rememberUpdatedState(CloudColors.Pewter)

        @Composable
        override fun textColor(enabled: Boolean): State<Color> =
            rememberUpdatedState(CloudColors.Secondary)

        @Composable
        override fun cursorColor(isError: Boolean): State<Color> =
            rememberUpdatedState(Color.Green)
    }
    // Remembered so one instance survives recomposition. It is attached to the TextField so that a
    // tap on the overlay, which covers the field, can still put focus into it.
    val focusRequesterEmpty = remember {
        FocusRequester()
    }
    // Passed to the TextField so its focus events can be observed here. isFocused then decides
    // both whether the label shows and whether the overlay is drawn.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val isFocused by interactionSource.collectIsFocusedAsState()

    Column(horizontalAlignment = Alignment.Start) {
        // maxWidth is the width available to this box. The field is made 16 dp wider and shifted 8
        // dp left, so for a 300 dp box it runs from -8 to 308 dp. A size in the caller's modifier
        // comes first in the chain and wins over this width.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            TextField(
                value = value,
                onValueChange = onTextChanged,
                modifier = modifier
                    .focusRequester(focusRequesterEmpty)
                    .width(maxWidth + 16.dp)
                    .offset((-8).dp),
                label = {
                    if (!value.isBlank() || isFocused) {
                        // isBlank treats whitespace-only text as empty, so a field holding "  "
                        // that is not focused hides its label and shows the overlay.
                        TextSimple(
                            text = label, color = CloudColors.Pewter
                        )
                    }
                },
                isError = isError,
                keyboardOptions = keyboardOptions,
                interactionSource = interactionSource,
                colors = textFieldColors,
            )

            // Placeholder drawn over the empty field; the postfix part is clickable
            if (value.isBlank() && !isFocused) {
                // With no postfix, or one the placeholder lacks, the text is the plain placeholder
                // with no annotation, so any tap just focuses the field. Otherwise every
                // occurrence of the postfix is cut out and the postfix is re-appended at the end,
                // so it keeps its place only if it was the ending. For example, "Placeholder*"
                // with "holder*" gives "Place", then "holder" underlined, then "*", with "holder*"
                // clickable.
                val annotatedString = buildAnnotatedString {
                    if (clickablePostfixText == null || !placeholder.contains(
                            clickablePostfixText
                        )
                    ) {
                        append(placeholder)
                    } else {
                        append(
                            placeholder.replace(clickablePostfixText, "").let {
                                // This strips a trailing star left in the rest of the text when
                                // the postfix itself did not hold the star. The star is then added
                                // once, after the postfix.
                                if (placeholder.endsWith("*")) it.removeSuffix("*") else it
                            }
                        )
                        // The annotation stays open until the second pop, so the trailing star is
                        // clickable too.
                        pushStringAnnotation(
                            "clickText", "clickText"
                        )
                        // This style is closed by the first pop, before the star is appended, so
                        // the star keeps the plain Pewter color without underline.
                        pushStyle(
                            SpanStyle(
                                color = CloudColors.Secondary,
                                textDecoration = TextDecoration.Underline,
                            )
                        )
                        append(
                            if (placeholder.endsWith("*")) clickablePostfixText.replace(
                                "*", ""
                            ) else clickablePostfixText
                        )
                        pop()
                        if (placeholder.endsWith("*")) {
                            append("*")
                        }
                        pop()
                    }
                }

                // Drawn after the TextField in the box, so it sits on top and receives taps within
                // its bounds. onClick gets the character offset, and a zero-length query at that
                // offset finds an annotation only on the postfix. The action returns Unit, which
                // is not null, so the elvis branch requests focus only when no annotation was hit.
                ClickableText(
                    text = annotatedString,
                    style = TextStyle(
                        color = CloudColors.Pewter,
                        fontSize = 14.sp,
                        lineHeight = 24.sp
                    ),
                    onClick = {
                        annotatedString.getStringAnnotations(
                            "clickText", it, it
                        ).firstOrNull()?.let {
                            clickablePostfixTextAction()
                        } ?: focusRequesterEmpty.requestFocus()
                    },
                )
            }
        }
        // Placed below the box in the column and shown whatever the focus state. With the default
        // errorText an empty line of text is still composed.
        if (isError) {
            TextSimple(
                text = errorText,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = CloudColors.Warning
            )
        }
    }
}


/**
 * Wrapped in CloudTheme, unlike the outlined field and radio previews, which render without it.
 */
@Preview
@Composable
private fun CheckBoxPreview() {
    CloudTheme {
        CheckBoxCloud(checked = true, onCheckedChange = {})
    }
}

@Preview
@Composable
private fun SwitchCloud_Preview() {
    CloudTheme {
        SwitchCloud(checked = true, onCheckedChange = {})
    }
}

@Preview
@Composable
private fun OutlinedTextFieldSimple_Preview() {
    OutlinedTextFieldSimple(value = "", onTextChanged = {}, placeholder = "Placeholder")
}

@Preview
@Composable
private fun RadioButtonSimple_Preview() {
    Column(horizontalAlignment = Alignment.Start) {
        RadioButtonSimple(selected = true, onClick = {})

        RadioButtonSimple(selected = false, onClick = {})
    }
}

/**
 * The three fields show a filled field with its label and no overlay, an empty field with a
 * starred clickable postfix, and an error state. onTextChanged ignores typing. Tapping a postfix
 * sets name to "onclick", which fills both fields that share name and so hides both overlays.
 * size(60.dp) caps each field at 60 dp.
 */
@Preview
@Composable
private fun TextFieldSimple_Preview() {
    var name by remember { mutableStateOf("") }
    Column(horizontalAlignment = Alignment.Start) {
        TextFieldSimple(
            value = "Test",
            onTextChanged = {  },
            placeholder = "Placeholder",
            label = "Label*",
            modifier = Modifier.size(60.dp)
        )

        Spacer(modifier = Modifier.size(10.dp))

        TextFieldSimple(
            value = name,
            onTextChanged = {  },
            placeholder = "Placeholder*",
            label = "Label",
            modifier = Modifier.size(60.dp),
            clickablePostfixText = "holder*",
            clickablePostfixTextAction = { name = "onclick" },
        )

        Spacer(modifier = Modifier.size(10.dp))

        TextFieldSimple(
            value = name,
            onTextChanged = {  },
            placeholder = "Placeholder",
            label = "Label",
            modifier = Modifier.size(60.dp),
            clickablePostfixText = "holder",
            isError = true,
            errorText = "Wrong Email",
            clickablePostfixTextAction = { name = "onclick" },
        )
    }
}

/** A check box that calls [onClick] on each tap. */
@Composable
fun checkBox(checked: Boolean, onClick: () -> Unit) {
    // The new Boolean from the check box is dropped, so the caller must flip checked itself.
    CheckBoxCloud(checked) { onClick() }
}

/** A switch, off, that calls [onClick] on each tap. */
@Composable
fun toggleSwitch(onClick: () -> Unit) {
    // The Boolean from the switch is dropped and checked is never passed, so onClick gets no state
    // to store.
    SwitchCloud { onClick() }
}
