/*
 * Shows the offerwall screen as a Compose list: an optional intro task card, then one card per
 * regular task, all built from four flows on the view model. SetComposition collects those flows
 * into plain values and passes them to SetFragmentComposition, which lays out the header, the list
 * and a footnote that appears after a short delay. Card clicks call into the view model, which
 * later emits OfferwallEvent values that handleEvents turns into error handling, navigation to a
 * success screen, or a reload. Values are loaded again on every resume, and the intro card's
 * connect callback opens the VK fast login sheet.
 */
package games.my.cloud.feature_offerwall.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.BaseComposeFragment
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextSimple
import games.my.cloud.feature_offerwall.R
import games.my.cloud.feature_offerwall.ui.IntroTaskCardView
import games.my.cloud.feature_offerwall.ui.RegularTaskCardView
import games.my.cloud.feature_offerwall.ui.RegularTasksUnavailableBannerView
import games.my.cloud.repositories.offerwall.IntroSubtaskType
import games.my.cloud.repositories.offerwall.RewardType
import games.my.cloud.repositories.offerwall.TaskState
import extensions.handleLoadError
import kotlinx.coroutines.delay
import offerwall.task.IntroOfferwallSubtask
import offerwall.task.IntroOfferwallTask
import offerwall.task.OfferwallSubtask
import offerwall.task.OfferwallTask

@AndroidEntryPoint
class OfferwallFragment : Hilt_OfferwallFragment() {

    /**
     * Scoped to this fragment through viewModels(); it supplies the flows read below and receives
     * every click callback from the cards.
     */
    override val viewModel: OfferwallViewModel by viewModels()

    @Composable
    override fun SetComposition() {
        // These initial values apply until each flow emits: intro not done, turn animation wanted,
        // no intro task and an empty task list. So the first frame shows only the header and the
        // leading spacer.
        val isIntroDone = viewModel.isIntroDone.collectAsState(initial = false).value
        // The turn animation is gated on the intro being done. For example, shouldShowCardTurn
        // true with isIntroDone false gives false, so no card turns while the intro card is on
        // screen.
        val shouldShowTurnAnimation =
            viewModel.shouldShowCardTurn.collectAsState(initial = true).value && isIntroDone
        val introTask = viewModel.introTask.collectAsState(initial = null).value
        val tasks = viewModel.regularTasks.collectAsState(initial = emptyList()).value
        SetFragmentComposition(
            isIntroDone,
            shouldShowTurnAnimation,
            introTask,
            tasks
        )
    }

    /**
     * Takes plain values rather than flows, so the preview below can drive it with fixed data; its
     * only own state is the footnote flag.
     */
    @Composable
    private fun SetFragmentComposition(
        isIntroDoneState: Boolean,
        shouldShowFirstCardTurn: Boolean,
        introTask: IntroOfferwallTask?,
        regularTasks: List<OfferwallTask>,
    ) {

        // Kept across recompositions by remember and starts false, so the footnote stays hidden
        // until the LaunchedEffect at the end sets it.
        var shouldShowAsterisk by remember { mutableStateOf(false) }
        BoxWithConstraints {
            // Height of the incoming constraints; the Surface is given exactly this height so it
            // fills the space offered to the fragment.
            val boxHeight = maxHeight
            Surface(
                modifier = Modifier
                    .height(boxHeight)
                    .fillMaxWidth(1f),
                color = CloudColors.DarkBackground
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                ) {

                    // When the three-pane layout resource is true, the header row with the back
                    // chevron and title is left out. The same flag chooses the navigation target
                    // in handleEvents.
                    if (!resources.getBoolean(R.bool.use_three_pane_layout)) {
                        Row(
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.nav_menu_height))
                                .padding(start = 4.dp)
                                .fillMaxWidth(1f),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Back chevron: indication = null removes the click ripple, and
                            // because navigation is nullable the click does nothing when it is
                            // absent.
                            Image(
                                painter = painterResource(id = R.drawable.chevron_left),
                                contentDescription = null,
                                modifier = Modifier.clickable(
                                    interactionSource = MutableInteractionSource(),
                                    indication = null,
                                    onClick = { navigation?.back() },
                                )
                            )
                            Spacer(Modifier.width(20.dp))
                            TextSimple(
                                text = stringResource(id = R.string.offer_wall_main_screen_label),
                                fontSize = 22.sp,
                                lineHeight = 28.sp
                            )
                        }
                    }

                    LazyColumn(
                        modifier = Modifier,
                    ) {
                        // Leading spacer is always the first list item, shown before the intro
                        // card whether or not that card is present.
                        item {
                            PaddingSpacer()
                        }
                        // The intro block needs both conditions: intro not done and a non-null
                        // intro task. While the flow still holds its initial null, nothing is
                        // added here.
                        if (!isIntroDoneState) {
                            introTask?.let { intro ->
                                item {
                                    // The label depends only on the last subtask. LOCKED selects
                                    // the complete-for-time string and any other state selects the
                                    // to-complete string; in the preview the last subtask is
                                    // LOCKED, so the first label is used. last() throws on an
                                    // empty list, so subtasks must not be empty.
                                    val label = if (intro.subtasks.last().state == TaskState.LOCKED) {
                                        stringResource(id = R.string.offer_wall_intro_complete_for_time)
                                    } else {
                                        stringResource(id = R.string.offer_wall_intro_to_complete_label)
                                    }
                                    Spacer(Modifier.height(8.dp))
                                    // The VK connect callback opens the fast login sheet through
                                    // authVK, and action clicks go straight to the view model.
                                    IntroTaskCardView(
                                        task = intro,
                                        navigation = navigation,
                                        vkConnectCallback = { authVK() },
                                        onActionClick = viewModel::introActionClicked,
                                    )
                                    Spacer(Modifier.height(8.dp))
                                    Row {
                                        Image(
                                            painter = painterResource(
                                                id = R.drawable.offerwall_angle_down
                                            ),
                                            contentDescription = null
                                        )
                                        Spacer(Modifier.width(8.dp))
                                        TextSimple(
                                            text = label,
                                            fontSize = 11.sp,
                                            lineHeight = 16.sp,
                                            fontWeight = FontWeight.Medium,
                                            color = CloudColors.Pewter
                                        )
                                    }
                                    Spacer(Modifier.height(16.dp))
                                    // The banner sits in the same list item as the intro card, so
                                    // it is shown and hidden together with it.
                                    RegularTasksUnavailableBannerView()
                                    Spacer(Modifier.height(16.dp))
                                }
                            }
                        }
                        // Only index 0 receives shouldTurnOnStart, so at most one card plays the
                        // turn animation. A reward click passes the task id and its reward string
                        // to the view model, and onAnimationPlayed reports back once the turn has
                        // played.
                        itemsIndexed(regularTasks) { index, taskViewObject ->
                            RegularTaskCardView(
                                task = taskViewObject,
                                shouldTurnOnStart = shouldShowFirstCardTurn && index == 0,
                                navigateToReward = {
                                    viewModel.regularActionClicked(
                                        id = taskViewObject.id,
                                        rewardString = taskViewObject.rewardString
                                    )
                                },
                                onAnimationPlayed = { viewModel.turnCardAnimationPlayed() },
                            )
                            Spacer(Modifier.height(8.dp))

                        }
                        // The footnote goes last and needs two conditions: intro not done, and the
                        // delay below has elapsed.
                        if (!isIntroDoneState && shouldShowAsterisk) {
                            item {
                                AsteriskLabel()
                            }
                        }
                    }
                }
            }

        }
        // Keyed on Unit, so the effect starts once when this composable enters composition and is
        // not restarted by recomposition. After 300 ms it sets the flag, which recomposes the list
        // with the footnote; if the composable leaves first, the coroutine is cancelled and the
        // flag is never set.
        LaunchedEffect(Unit) {
            delay(300)
            shouldShowAsterisk = true
        }
    }


    /**
     * Feeds fixed sample data: an intro task at 2 of 4 whose last subtask is LOCKED, and four
     * copies of one finished regular task. It passes false for intro done and true for the turn
     * flag directly, skipping the gating in SetComposition, so the intro card, banner, footnote
     * and first-card turn all appear together.
     */
    @Composable
    private fun OfferwallFragment_Preview() {
        val introTask = IntroOfferwallTask(
            id = 0,
            state = TaskState.IN_PROGRESS,
            title = "Выполните стартовые задания и получите 60 минут бесплатного игрового времени",
            imageUrl = "https://cdn.example/s3/cg-prod/quest_initial_time.png",
            progress = 2,
            total = 4,
            reward = "60 мин.",
            subtasks = listOf(
                IntroOfferwallSubtask(
                    title = "Создайте аккаунт на Acme Streaming",
                    state = TaskState.DONE,
                    subtaskType = IntroSubtaskType.CREATE_ACCOUNT
                ),
                IntroOfferwallSubtask(
                    title = "Привяжите VK Connect",
                    state = TaskState.DONE,
                    subtaskType = IntroSubtaskType.VK_CONNECT
                ),
                IntroOfferwallSubtask(
                    title = "Подпишитесь на новости",
                    state = TaskState.DONE,
                    subtaskType = IntroSubtaskType.NEWSLETTER_CONSENT
                ),
                IntroOfferwallSubtask(
                    title = "Подпишитесь на группу ВК",
                    state = TaskState.LOCKED,
                    subtaskType = IntroSubtaskType.VK_GROUP
                )
            )
        )
        val regularTask = OfferwallTask(
            id = 0,
            state = TaskState.DONE,
            title = "Выполненное задание",
            imageUrl = "https://cdn.example/s3/cg-prod/quest_regular_warface.png",
            progress = 4,
            total = 4,
            timeLeft = 10100L,
            timeTotal = 60 * 60 * 24L,
            rewardString = "60 мин.",
            subtaskList = listOf(
                OfferwallSubtask(
                    progress = 1,
                    total = 1,
                    title = "Посмотреть налево"
                ),
                OfferwallSubtask(
                    progress = 1,
                    total = 1,
                    title = "Посмотреть направо"
                ),
                OfferwallSubtask(
                    progress = 1,
                    total = 1,
                    title = "Посмотреть вверх"
                ),
                OfferwallSubtask(
                    progress = 1,
                    total = 1,
                    title = "Посмотреть вниз"
                )
            ),
            rewardType = RewardType.PRODUCT,
            isReusable = true
        )
        CloudTheme {
            SetFragmentComposition(
                false,
                true,
                introTask = introTask,
                regularTasks = listOf(regularTask, regularTask, regularTask, regularTask)
            )
        }
    }

    // The item bodies are the compiled singletons' (ComposableSingletonsOfferwallFragmentKt).
    @Composable
    private fun LazyItemScope.PaddingSpacer() = topSpacerItem()

    /**
     * Same pattern as PaddingSpacer: the footnote body is the shared footnoteItem composable.
     */
    @Composable
    private fun LazyItemScope.AsteriskLabel() = footnoteItem()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this screen fetches the
        // tasks again.
        viewModel.loadValues()
    }

    /**
     * Receives the events the view model emits after loading or after a click.
     */
    override fun handleEvents(screenEvent: OfferwallEvent) {
        // Errors go to the shared handleLoadError helper together with the view model, and Repeat
        // simply runs loadValues again.
        when (screenEvent) {
            is OfferwallEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            is OfferwallEvent.GoToSuccess -> {
                // Uses the same layout flag as the header check. With the three-pane layout it
                // navigates straight to the success fragment's destination id; otherwise it uses
                // the navigation action. Either way the reward string travels in the bundle under
                // the key REWARD_SUCCESS.
                val destinationId = if (resources.getBoolean(R.bool.use_three_pane_layout)) {
                    R.id.offerWallFlowSuccessFragment_
                } else {
                    R.id.action_offerWall_to_success
                }
                navigation?.navigateTo(
                    destinationId,
                    bundleOf("REWARD_SUCCESS" to screenEvent.rewardString)
                )
            }
            is OfferwallEvent.Repeat -> viewModel.loadValues()
        }
    }

    private fun authVK() {
        // Shows the VK fast login bottom sheet on the parent fragment manager, using this
        // fragment's tag for the transaction.
        VkFastLoginBottomSheetFragment.Builder()
            .show(parentFragmentManager, tag)
    }

}
