/*
 * Renders one offerwall subtask row made of a state marker followed by the task text, with the
 * subtask's action phrase moved to the end of the text. Tapping the row does something only while
 * the task is in progress. The action depends on the subtask type: it invokes the caller's
 * callback, opens the given url, or goes to notification settings. The previews below render the
 * same row once per state.
 */
package games.my.cloud.feature_offerwall.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.feature_offerwall.R
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.repositories.offerwall.IntroSubtaskType
import games.my.cloud.repositories.offerwall.TaskState

@Composable
fun TaskView(
    state: TaskState,
    text: String,
    url: String?,
    subtaskType: IntroSubtaskType,
    navigation: BaseNavigation? = null,
    vkConnectCallback: () -> Unit = {}
) {
    // The context is read during composition so that the click lambda can start activities and
    // read resources later.
    val mContext = LocalContext.current
    // The whole row is the tap target, not just the highlighted phrase; the remembered interaction
    // source and null indication give it no press feedback.
    Row(modifier = Modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                if (state != TaskState.IN_PROGRESS) return@clickable
                when (subtaskType) {
                    // The callback defaults to a no-op, so a row created without one ignores taps.
                    IntroSubtaskType.VK_CONNECT -> vkConnectCallback()
                    IntroSubtaskType.VK_GROUP -> {
                        // The url is handed to whichever app handles a view intent for it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        mContext.startActivity(intent)
                    }
                    IntroSubtaskType.NEWSLETTER_CONSENT -> {
                        // On tablets a path event is posted, and on phones the app navigates
                        // straight to the notifications fragment; with no navigation, neither
                        // happens.
                        if (mContext.resources.getBoolean(R.bool.isTablet)) {
                            navigation?.setPathEvent(BaseNavigation.Companion.SUPPORTED_EVENTS.SettingsMainToNotifications)
                        } else {
                            navigation?.navigateTo(R.id.settings_notifications_fragment)

                        }
                    }
                    else -> return@clickable
                }
            },
        ),
        verticalAlignment = Alignment.CenterVertically) {

        // This is the phrase to look for inside the text, taken from resources according to the
        // subtask type.
        val clickableText = when (subtaskType) {
            IntroSubtaskType.VK_CONNECT -> stringResource(R.string.subtask_click_vk_connect)

            IntroSubtaskType.VK_GROUP -> stringResource(R.string.subtask_click_vk_group)

            IntroSubtaskType.NEWSLETTER_CONSENT -> stringResource(R.string.subtask_click_newsletter)
            else -> ""
        }
        // The clickable part is moved to the end of the text and highlighted unless the task is locked
        val annotatedString = buildAnnotatedString {
            if (text.contains(clickableText)) {

                // Every occurrence of the phrase is removed, but it is appended only once. For
                // example, "Join our group now" with the phrase "our group" becomes "Join  now"
                // followed by "our group".
                append(text.replace(clickableText, ""))

                // While the task is locked the phrase is appended without styling; in any other
                // state it gets the Info colour and an underline.
                if (state == TaskState.LOCKED) {
                    append(clickableText)
                } else {
                    withStyle(SpanStyle(color = CloudColors.Info, textDecoration = TextDecoration.Underline)) {
                        append(clickableText)
                    }
                }

            } else {
                append(text)
            }
        }

        // The layout order is marker, 12dp gap, text, then a trailing 12dp gap.
        CheckStateView(state)
        Spacer(modifier = Modifier.width(12.dp))
        // A locked task also renders its text as disabled.
        TextSimple(annotatedString, isDisabled = state == TaskState.LOCKED)
        Spacer(modifier = Modifier.width(12.dp))
    }
}

/**
 * The three previews pass identical arguments except for the state.
 */
@Preview
@Composable
private fun TaskView_LOCKED_Preview() {
    CloudTheme {
        TaskView(state = TaskState.LOCKED, text = "Task", url = null, subtaskType = IntroSubtaskType.VK_CONNECT)
    }
}

@Preview
@Composable
private fun TaskView_INPROGRESS_Preview() {
    CloudTheme {
        TaskView(state = TaskState.IN_PROGRESS, text = "Task", url = null, subtaskType = IntroSubtaskType.VK_CONNECT)
    }
}

@Preview
@Composable
private fun TaskView_DONE_Preview() {
    CloudTheme {
        TaskView(state = TaskState.DONE, text = "Task", url = null, subtaskType = IntroSubtaskType.VK_CONNECT)
    }
}
