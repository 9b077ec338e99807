/*
 * Renders a form for reporting an issue, with fields for a message, game name, session number and
 * email above a send button. Each field keeps its text in remembered state, seeded from
 * preferences when they are given. The button is enabled only while all four fields are non-empty,
 * and pressing it checks the email against a pattern before passing the values to action. Tapping
 * the helper text beside the session field first copies the current values into preferences and
 * then calls goToSessionsHistory, so the form can be refilled from them when it is composed again.
 */
package games.my.cloud.feature_plan_cancel.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import games.my.cloud.base.ui.theme.OutlinedTextFieldSimple
import games.my.cloud.base.ui.theme.TextFieldSimple
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.feature_plan_cancel.R
import games.my.cloud.interfaces.PlanCancelPreferences

@Composable
fun IssueComposeView(
    action: (message: String, gameName: String, sessionNumber: Long, email: String) -> Unit,
    goToSessionsHistory: () -> Unit,
    preferences : PlanCancelPreferences?,
    modifier: Modifier = Modifier
) {
    // Each field's state is created once, from preferences if given and empty otherwise; because
    // remember has no keys, later changes to preferences do not reset it.
    var message by remember {
        mutableStateOf(preferences?.message ?: "")
    }
    var gameName by remember {
        mutableStateOf(preferences?.gameName ?: "")
    }
    // The session number is held as text so the field can be empty, and it is turned back into a
    // Long only when saved or sent.
    var gameSession by remember {
        mutableStateOf(
            preferences?.getSessionNumber()?.toString() ?: ""
        )
    }
    var email by remember {
        mutableStateOf(preferences?.email ?: "")
    }
    // Starts true so no error shows before the first press, and it changes only on a button press,
    // so an error stays shown while the user edits until the next press.
    var isEmailCorrect by remember {
        mutableStateOf(true)
    }
    val emailRegEx = Regex("[A-Z0-9a-z.!#\$%&'*+\\-\\/=?^_{|}~`]+@[A-Za-z0-9-]+\\.[A-Za-z]{2,64}")
    // Recomputed on each recomposition; enabling checks only that the fields are non-empty, and
    // the email format is checked only on press.
    val isButtonEnabled =
        message.isNotEmpty() && gameName.isNotEmpty() && gameSession.isNotEmpty() && email.isNotEmpty()

    val state = rememberScrollState()

    // The fields scroll in the space the Send button leaves them, so the button shows on a short screen.
    Column(modifier) {

        Column(
            (Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
                .padding(end = 12.dp) as Modifier)
                .verticalScroll(state),
            Arrangement.Top
        ) {
            TextSimple(
                text = stringResource(R.string.feature_plan_cancel_issue_text),
                fontSize = 24.sp,
                lineHeight = 32.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // An edit that would make the text longer than 250 characters is dropped whole, so
            // pasting 300 characters into an empty field leaves it empty rather than cut to 250.
            OutlinedTextFieldSimple(
                value = message,
                onTextChanged = {
                    if (it.length <= 250) {
                        message = it
                    }
                },
                placeholder = stringResource(R.string.feature_plan_cancel_message_hint),
                modifier = Modifier
                    .height(110.dp)
                    .fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(16.dp))

            TextFieldSimple(
                value = gameName,
                onTextChanged = { gameName = it},
                label = stringResource(R.string.feature_plan_cancel_game_name_title),
                placeholder = stringResource(R.string.feature_plan_cancel_game_name_title),
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Non-digits are stripped from every edit, so typing 12a3 stores 123.
            TextFieldSimple(
                value = gameSession,
                onTextChanged = {  gameSession = it.filter { char -> char.isDigit() } },
                label = stringResource(R.string.feature_plan_cancel_game_session_title),
                placeholder = stringResource(R.string.feature_plan_cancel_game_session_hint),
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                clickablePostfixText = stringResource(R.string.feature_plan_cancel_game_session_number_helper),
                clickablePostfixTextAction =  {
                    preferences?.apply {
                        // The current values go into preferences before navigating so the form can
                        // be seeded from them when composed again; with null preferences only the
                        // navigation happens.
                        this.message = message
                        this.gameName = gameName
                        // An empty or overflowing number, such as one of 20 digits, gives null, so
                        // the stored session number is left as it was.
                        gameSession.toLongOrNull()?.let { setSessionNumber(it) }
                        this.email = email
                        this.shouldReturn = true
                    }
                    goToSessionsHistory()
                }
            )

            Spacer(modifier = Modifier.height(20.dp))

            TextFieldSimple(
                value = email,
                onTextChanged = { email = it },
                label = stringResource(R.string.feature_plan_cancel_game_email_title),
                placeholder = stringResource(R.string.feature_plan_cancel_game_email_title),
                isError = !isEmailCorrect,
                errorText = stringResource(R.string.feature_plan_cancel_game_email_error),
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
            )

            Spacer(modifier = Modifier.height(32.dp))
        }

        primaryButton(
            text = stringResource(R.string.feature_plan_cancel_cancel_button),
            modifier = Modifier.fillMaxWidth(),
            enabled = isButtonEnabled,
        ) {
            // contains looks for a match anywhere in the text rather than requiring the whole text
            // to match.
            isEmailCorrect = email.contains(emailRegEx)
            if (isEmailCorrect) {
                // A session number too large for a Long becomes 0 here; the field cannot be empty
                // at this point because the button is enabled only with non-empty text.
                action(message, gameName, gameSession.toLongOrNull() ?: 0, email)
            }
        }
    }
}
