/*
 * Drives a multi-step cancellation dialog as a chosen flow, an ordered list of screen kinds, and
 * an index into that list. setFlow rebuilds the list and resets the index to zero, nextState
 * advances one step up to the last entry, and GetComposable draws the view for the current step.
 * The index and flows are Compose MutableState, so readers recompose when they change, while the
 * step list is a plain ArrayList.
 */
package games.my.cloud.feature_plan_cancel.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString

import games.my.cloud.feature_plan_cancel.view.IssueComposeView
import games.my.cloud.feature_plan_cancel.view.NoGameComposeView
import games.my.cloud.feature_plan_cancel.view.OneButtonCompose
import games.my.cloud.feature_plan_cancel.view.ReasonComposeView
import games.my.cloud.feature_plan_cancel.view.ReasonComposeViewMode
import games.my.cloud.feature_plan_cancel.view.TwoButtonComposeView
import games.my.cloud.interfaces.PlanCancelPreferences

internal class PlanCancelDialogState() {
    /**
     * Step kinds of the active flow in display order; empty until setFlow first runs.
     */
    val states: ArrayList<STATE> = ArrayList<STATE>()
    /**
     * Kept in bounds because setFlow resets it to 0 and nextState never passes the last entry.
     */
    val currentIndexState: MutableState<Int> = mutableStateOf(0)
    private val flowState: MutableState<FLOW?> = mutableStateOf(null)
    /**
     * Flow active before the latest setFlow, e.g. setFlow(OTHER) then setFlow(PRICE_CANCEL) leaves
     * OTHER here.
     */
    val previousFlowState: MutableState<FLOW?> = mutableStateOf(null)

    val currentIndex: Int
        get() = currentIndexState.value

    /**
     * Null only while no flow has been set.
     */
    val currentState: STATE?
        get() = if (states.isNotEmpty()) {
            states[currentIndex]
        } else {
            null
        }

    val flow: FLOW?
        get() = flowState.value

    // Restarts from the first step with the step sequence of the given flow
    fun setFlow(flow: FLOW) {
        currentIndexState.value = 0
        // Read before flowState is overwritten below, so it captures the outgoing flow.
        previousFlowState.value = this.flow
        val list = ArrayList<STATE>()
        // Every branch adds at least one step, so index 0 stays valid; TECHNICAL gives five steps,
        // indices 0 to 4.
        when (flow) {
            FLOW.TECHNICAL -> {
                list.add(STATE.REASON_SUBCAUSE)
                list.add(STATE.ISSUE)
                list.add(STATE.TWO_BUTTON)
                list.add(STATE.TWO_BUTTON)
                list.add(STATE.ONE_BUTTON)
            }

            PlanCancelDialogState.FLOW.PRICE_DISCOUNT -> {
                list.add(STATE.TWO_BUTTON)
                list.add(STATE.ONE_BUTTON)
            }

            PlanCancelDialogState.FLOW.PRICE_NO_DISCOUNT -> {
                list.add(STATE.TWO_BUTTON)
            }

            PlanCancelDialogState.FLOW.PRICE_ALREADY_HAS_DISCOUNT -> {
                list.add(STATE.TWO_BUTTON)
            }

            PlanCancelDialogState.FLOW.PRICE_CANCEL -> {
                list.add(STATE.TWO_BUTTON)
                list.add(STATE.ONE_BUTTON)
            }
            PlanCancelDialogState.FLOW.NO_GAME -> {
                list.add(STATE.NO_GAME)
                list.add(STATE.TWO_BUTTON)
                list.add(STATE.TWO_BUTTON)
                list.add(STATE.ONE_BUTTON)
            }

            PlanCancelDialogState.FLOW.OTHER -> {
                list.add(STATE.ISSUE)
                list.add(STATE.TWO_BUTTON)
                list.add(STATE.TWO_BUTTON)
                list.add(STATE.ONE_BUTTON)
            }
        }
        states.clear()
        states.addAll(list)
        flowState.value = flow
    }

    /**
     * The same title, subtitle and action strings go to whichever view is chosen; the VK link
     * arguments reach only the two-button view.
     */
    @Composable
    public fun GetComposable(
        title: String,
        subtitle: String,
        firstActionString: String,
        firstAction: () -> Unit,
        secondActionString: String,
        secondAction: () -> Unit,
        subcauseAction: (Int) -> Unit,
        issueAction: (String, String, Long, String) -> Unit,
        noGameAction: (String) -> Unit,
        goToSessionsHistory: () -> Unit,
        planPrefs: PlanCancelPreferences,
        clickableVkLink: AnnotatedString? = null,
        onVkLinkClick: (() -> Unit)? = null
    ) {
        when (currentState) {
            STATE.REASON_SUBCAUSE -> ReasonComposeView(
                title,
                ReasonComposeViewMode.SUBCAUSE,
                firstActionString,
                subcauseAction
            )

            STATE.ISSUE -> IssueComposeView(issueAction, {
                // Stores the current step index before leaving for the sessions history.
                planPrefs.setLastScreen(currentIndex)
                goToSessionsHistory()
            }, planPrefs)

            STATE.TWO_BUTTON -> TwoButtonComposeView(
                title,
                subtitle,
                firstActionString,
                firstAction,
                secondActionString,
                secondAction,
                clickableText = clickableVkLink,
                onTextClick = onVkLinkClick
            )

            STATE.ONE_BUTTON -> OneButtonCompose(
                title,
                subtitle,
                firstActionString,
                firstAction
            )

            STATE.NO_GAME -> NoGameComposeView(
                firstActionString, noGameAction
            )

            null -> {}
        }
    }

    fun nextState() {
        // With two steps, index 0 moves to 1 and later calls leave it at 1; on an empty list the
        // check is -1 > 0, so nothing changes.
        if (states.size - 1 > currentIndex) {
            currentIndexState.value = currentIndex + 1
        }
    }

    /**
     * Several steps of a flow can share one kind, such as the repeated TWO_BUTTON steps.
     */
    enum class STATE() {
        REASON_SUBCAUSE,
        ISSUE,
        TWO_BUTTON,
        ONE_BUTTON,
        NO_GAME
    }

    enum class FLOW() {
        TECHNICAL,
        PRICE_DISCOUNT,
        PRICE_NO_DISCOUNT,
        PRICE_ALREADY_HAS_DISCOUNT,
        PRICE_CANCEL,
        NO_GAME,
        OTHER
    }
}
