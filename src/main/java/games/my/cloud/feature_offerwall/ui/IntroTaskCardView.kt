/*
 * Draws an intro offerwall task as a rounded card with a remote image pushed to the right, the
 * title, one TaskView row per subtask, a full-width action button and a progress indicator laid
 * over the content. Only the first subtask's state decides the button's label, icon and enabled
 * flag. The click reports the task id, whether that first subtask is done, and the reward through
 * onActionClick. The card does not use navigation and vkConnectCallback itself; it passes them to
 * every TaskView.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.feature_offerwall.R
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.repositories.offerwall.IntroSubtaskType
import games.my.cloud.repositories.offerwall.TaskState
import offerwall.task.IntroOfferwallTask

@Composable
fun IntroTaskCardView(
    task: IntroOfferwallTask,
    navigation: BaseNavigation? = null,
    vkConnectCallback: () -> Unit = {},
    onActionClick: (Long, Boolean, String) -> Unit,
) {
    // The surface colour is transparent so the rounded Primary background set in the modifier
    // shows. The card is at least 250dp tall even with few subtasks.
    Surface(
        modifier = Modifier
            .fillMaxWidth(1f)
            .heightIn(min = 250.dp)
            .background(CloudColors.Primary, RoundedCornerShape(28.dp)),
        color = Color.Transparent
    ) {
        // BoxWithConstraints exposes maxWidth, which sets the title's width cap below. CenterEnd
        // anchors the image to the right edge.
        BoxWithConstraints(contentAlignment = Alignment.CenterEnd) {
            // The image is declared before the Column, so it is drawn underneath the text. It
            // fills 80% of the width and is shifted 100dp right and 60dp down, so part of it
            // extends past the card's right edge.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(task.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(top = 60.dp)
                    .offset(x = 100.dp),
                placeholder = painterResource(id = R.drawable.in_story_tiled_drop),
                contentScale = ContentScale.Fit
            )
            Column(modifier = Modifier.padding(24.dp)) {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    TextSimple(
                        text = task.title,
                        modifier = Modifier.widthIn(max = if (this@BoxWithConstraints.maxWidth > 300.dp) 280.dp else 220.dp),
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        maxLines = 5
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Only the first subtask is checked, and first() throws on an empty list. The card
                // therefore needs at least one subtask.
                val ableToGetGift = task.subtasks.first().state == TaskState.DONE
                val locked = task.subtasks.first().state == TaskState.LOCKED
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column {
                        task.subtasks.forEach {
                            // Only VK_GROUP subtasks get a link, built from the fixed prefix plus
                            // a string resource. All other subtask types receive an empty url.
                            val url = if (it.subtaskType == IntroSubtaskType.VK_GROUP) {
                                "https://vk.com/" + stringResource(id = R.string.cloud_vk_group_short)
                            } else {
                                ""
                            }
                            TaskView(
                                state = it.state,
                                text = it.title,
                                url = url,
                                subtaskType = it.subtaskType,
                                navigation = navigation,
                                vkConnectCallback = vkConnectCallback
                            )
                            // A spacer follows every subtask, including the last one. The last row
                            // therefore gets 16dp here plus the 28dp spacer below.
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(28.dp))
                Row(verticalAlignment = Alignment.Bottom) {
                    // LOCKED or DONE shows the check label with a refresh icon, and any other
                    // state shows the open label with an arrow icon. A LOCKED first subtask also
                    // disables the button.
                    val text = if (locked || ableToGetGift) R.string.offerwall_intro_task_button_check else R.string.offerwall_intro_task_button_open
                    primaryButton(
                        text = stringResource(id = text),
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        enabled = !locked,
                        icon = if (locked || ableToGetGift) R.drawable.ic_refresh else R.drawable.ic_arrow_next,
                        onClick = { onActionClick(task.id, ableToGetGift, task.reward) }
                    )
                }
            }
        }
        // This Row is a sibling of BoxWithConstraints inside the Surface. It is therefore stacked
        // over the card content rather than placed in the column's flow.
        Row(modifier = Modifier.padding(24.dp), horizontalArrangement = Arrangement.End) {
            TaskCircularIndicatorView(state = task.state, progress = task.progress, total = task.total)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun IntroTaskCardView_Preview() = CloudTheme {
}
