/*
 * Draws an offerwall task as a card that turns around the Y axis between two layouts. One layout
 * shows the task image, title and timer. The other shows a done label or timer and one progress
 * row per subtask. A remembered face value is the single source of state. A tap toggles it. It can
 * also be toggled and restored once automatically on entry. Its angle is animated, and every
 * branch below compares that animated angle against half of the back face's angle. That means the
 * layout switches mid-turn rather than when the turn ends. The reward button and a progress
 * indicator are drawn on both layouts.
 */
package games.my.cloud.feature_offerwall.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.primaryButton
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.feature_offerwall.R
import games.my.cloud.repositories.offerwall.RewardType
import games.my.cloud.repositories.offerwall.TaskState
import kotlinx.coroutines.delay
import offerwall.task.OfferwallSubtask
import offerwall.task.OfferwallTask
import kotlin.math.abs

@Composable
internal fun RegularTaskCardView(
    task: OfferwallTask,
    shouldTurnOnStart: Boolean = false,
    navigateToReward: () -> Unit,
    onAnimationPlayed: () -> Unit,
) {
    // Only the face is remembered here; the rotation itself is derived from it on each
    // recomposition, so toggling this value is the only way to start a turn.
    var currentFace by remember { mutableStateOf(CardFace.FRONT) }
    // Each change of the face retargets this animation, so a tap during a turn reverses from the
    // current angle instead of jumping; the label is left empty.
    val animatedRotation by animateFloatAsState(
        targetValue = currentFace.angle,
        animationSpec = tween(400, easing = FastOutSlowInEasing),
        label = ""
    )
    // The check happens during composition, so if the flag later becomes false while this call
    // stays in composition, the effect is removed and the turn-back and callback may not happen.
    if (shouldTurnOnStart) {
        // Keyed on Unit, the effect starts once when it enters composition and is not restarted by
        // recompositions. With a 400 ms turn and a 1500 ms delay, the turned layout rests about
        // 1100 ms before turning back, and the callback fires as the return turn begins.
        LaunchedEffect(Unit) {
            currentFace = currentFace.opposite
            delay(1500)
            currentFace = currentFace.opposite
            onAnimationPlayed()
        }
    }

    // Uses the same half-angle threshold as the content branches below.
    val isFlipped = animatedRotation >= CardFace.BACK.angle / 2

    val cardModifier = Modifier.widthIn(min = 186.dp)
    if (isFlipped) {
        // The resized modifier is not used, so the card keeps its size.
        cardModifier.size(186.dp, 100.dp)
    }

    Surface(
        modifier = cardModifier
            .fillMaxWidth()
            .graphicsLayer {
                rotationY = animatedRotation
                // Multiplying by density keeps the perspective depth proportional to pixel size,
                // so the turn looks similar on screens of different density.
                cameraDistance = 12f * density
            }
            .clip(RoundedCornerShape(28.dp))
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) {
                // Passing null as the indication means a tap shows no ripple and only toggles the
                // face, which works mid-animation too.
                currentFace = currentFace.opposite
            }
            .background(CloudColors.Primary, shape = RectangleShape),
        color = Color.Transparent,
    ) {
        // Its maxWidth drives the image size below.
        BoxWithConstraints(
            modifier = Modifier.graphicsLayer {
                // At or below the halfway angle the content layer gets an extra Y rotation by the
                // back angle's magnitude; exactly at half, this and the image branch both apply.
                if (animatedRotation <= CardFace.BACK.angle / 2) {
                    rotationY = abs(CardFace.BACK.angle)
                }
            },
            contentAlignment = Alignment.CenterEnd,
        ) {
            val targetWidth = maxWidth
            if (animatedRotation >= CardFace.BACK.angle / 2) {
                // Locked tasks get a zero-saturation matrix so the image renders in grayscale;
                // other states pass null and keep their colours.
                val colorFilter = if (task.state == TaskState.LOCKED) {
                    ColorMatrix().apply { setToSaturation(0f) }.let { ColorFilter.colorMatrix(it) }
                } else null
                AsyncImage(
                    modifier = Modifier.fillMaxWidth(
                        when {
                            // At 600 dp or narrower the image takes 40 percent of the width, for
                            // example 144 dp at 360 dp. Wider layouts use 20 percent, so 800 dp
                            // gives 160 dp.
                            targetWidth <= 600.dp -> 0.4f
                            else -> 0.2f
                        }
                    ),
                    model = task.imageUrl,
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.ich_placeholder_details),
                    contentScale = ContentScale.Fit,
                    colorFilter = colorFilter
                )
            }
            Column(
                Modifier
                    .padding(horizontal = 24.dp)
                    .padding(vertical = 14.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Past halfway, the image, title and timer are shown; otherwise the status row and
                // subtask list are shown.
                if (animatedRotation >= CardFace.BACK.angle / 2) {
                    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                        TextSimple(
                            text = task.title,
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                            maxLines = 5,
                            modifier = Modifier.heightIn(max = 250.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.Top) {
                        Column {
                            // A locked task shows its total duration rather than time left. It is
                            // marked not available only when paid and reusable; the == true
                            // comparison counts any other value as false.
                            TimeLeftView(
                                timeLeftSeconds = if (task.state == TaskState.LOCKED) task.timeTotal else task.timeLeft,
                                notAvailable = (task.state == TaskState.PAYED) && (task.isReusable == true),
                                blackAndWhite = task.state == TaskState.LOCKED,
                            )
                        }
                    }
                } else {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // A done task replaces the timer with the done label.
                        if (task.state == TaskState.DONE) {
                            TextSimple(
                                text = stringResource(id = R.string.offerwall_done),
                                fontSize = 12.sp,
                                color = CloudColors.Secondary
                            )
                        } else {
                            TimeLeftView(
                                timeLeftSeconds = if (task.state == TaskState.LOCKED) task.timeTotal else task.timeLeft,
                                notAvailable = (task.state == TaskState.PAYED) && (task.isReusable == true),
                                blackAndWhite = task.state == TaskState.LOCKED,
                            )
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    Column(verticalArrangement = Arrangement.Center) {
                        // Each subtask gets a progress row followed by a 10 dp gap; an empty list
                        // leaves the column empty.
                        task.subtaskList.forEach { subtask ->
                            RegularTaskProgressView(
                                title = subtask.title,
                                current = subtask.progress,
                                total = subtask.total
                            )
                            Spacer(Modifier.height(10.dp))
                        }
                    }
                }
                // The taller 60 dp gap is used on the image layout, which has fewer rows above the
                // button.
                Spacer(
                    modifier = Modifier.height(if(animatedRotation >= CardFace.BACK.angle / 2) 60.dp else 17.dp)
                )
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The button is enabled only for done tasks and is drawn at 0.6 alpha in every
                    // other state, so it looks dimmed while it ignores taps.
                    primaryButton(
                        text = task.rewardString,
                        icon = R.drawable.ic_gradient_coin,
                        modifier = Modifier
                            .alpha(if (task.state != TaskState.DONE) 0.6f else 1f)
                            .fillMaxWidth(),
                        enabled = task.state == TaskState.DONE,
                        onClick = navigateToReward
                    )
                }
            }
        }
        // Surface stacks this row over the card content, keeping the indicator at the padded top
        // end on both layouts.
        Row(
            modifier = Modifier
                .padding(14.dp)
                .graphicsLayer {
                    // This mirrors the content layer's rule, so the indicator turns together with
                    // the card content.
                    if (animatedRotation <= CardFace.BACK.angle / 2) {
                        rotationY = abs(CardFace.BACK.angle)
                    }
                },
            horizontalArrangement = Arrangement.End,
        ) {
            // Progress and totals are summed across all subtasks after toInt. For the locked
            // preview's subtasks this gives 1 out of 130.
            TaskCircularIndicatorView(
                task.state,
                task.subtaskList.sumOf { it.progress.toInt() },
                task.subtaskList.sumOf { it.total.toInt() }
            )
        }
    }
}

/**
 * An in-progress task with one finished subtask that turns once on entry.
 */
@Preview(showBackground = false, backgroundColor = 0xFFFFFFFF, name = "Regular_UI")
@Composable
fun RegularTaskCardView_Preview() {
    val subtasks = listOf(OfferwallSubtask(progress = 1, total = 1, title = "Посмотреть налево"))
    val regularTask = OfferwallTask(state=TaskState.IN_PROGRESS, title="Задание в процессе", imageUrl="https://cdn.example/quest_regular.png",progress=1, total=4, timeLeft=86400, timeTotal=86400,rewardString="60 мин.",subtaskList=subtasks, rewardType=RewardType.PRODUCT, id=0, isReusable=true)
    RegularTaskCardView(task=regularTask, shouldTurnOnStart=true, navigateToReward={}, onAnimationPlayed={})
}

/**
 * A done task that starts without the entry turn, so the done label and the enabled reward button
 * show.
 */
@Preview
@Composable
fun RegularTaskCardView_DONE_Preview() {
    val subtasks = listOf(OfferwallSubtask(progress = 1, total = 1, title = "Посмотреть налево"),OfferwallSubtask(progress = 1, total = 1, title = "Посмотреть направо"),OfferwallSubtask(progress = 1, total = 1, title = "Посмотреть вверх"),OfferwallSubtask(progress = 1, total = 1, title = "Посмотреть вниз"))
    val regularTask = OfferwallTask(state=TaskState.DONE, title="Выполненное задание", imageUrl="https://cdn.example/quest_regular.png",progress=4, total=4, timeLeft=10100, timeTotal=86400,rewardString="60 мин.",subtaskList=subtasks, rewardType=RewardType.PRODUCT, id=0, isReusable=true)
    RegularTaskCardView(task=regularTask, shouldTurnOnStart=false, navigateToReward={}, onAnimationPlayed={})
}

/**
 * A locked task with uneven subtask totals, exercising the grayscale image and the total-duration
 * timer.
 */
@Preview
@Composable
fun RegularTaskCardView_LOCKED_Preview() {
    val subtasks = listOf(OfferwallSubtask(progress = 1, total = 11, title = "Посмотреть налево"),OfferwallSubtask(progress = 0, total = 10, title = "Посмотреть направо"),OfferwallSubtask(progress = 0, total = 9, title = "Посмотреть вверх"),OfferwallSubtask(progress = 0, total = 100, title = "Посмотреть вниз"))
    val regularTask = OfferwallTask(state=TaskState.LOCKED, title="Отыграть 5 часов в 3 играх разного жанра", imageUrl="https://cdn.example/quest_regular.png",progress=1, total=4, timeLeft=86400, timeTotal=86400,rewardString="60 мин.",subtaskList=subtasks, rewardType=RewardType.PRODUCT, id=0, isReusable=true)
    RegularTaskCardView(task=regularTask, shouldTurnOnStart=true, navigateToReward={}, onAnimationPlayed={})
}

/**
 * A paid reusable task, the one combination that sets the timer's not-available flag.
 */
@Preview
@Composable
fun RegularTaskCardView_NOT_AVAILABLE_Preview() {
    val subtasks = listOf(OfferwallSubtask(progress = 1, total = 1, title = "Посмотреть налево"),OfferwallSubtask(progress = 0, total = 1, title = "Посмотреть направо"),OfferwallSubtask(progress = 0, total = 1, title = "Посмотреть вверх"),OfferwallSubtask(progress = 0, total = 1, title = "Посмотреть вниз"))
    val regularTask = OfferwallTask(state=TaskState.PAYED, title="Задание в процессе", imageUrl="https://cdn.example/quest_regular.png",progress=1, total=4, timeLeft=86400, timeTotal=86400,rewardString="60 мин.",subtaskList=subtasks, rewardType=RewardType.PRODUCT, id=0, isReusable=true)
    RegularTaskCardView(task=regularTask, shouldTurnOnStart=true, navigateToReward={}, onAnimationPlayed={})
}
