/*
 * Runs the plan cancellation dialog: the user picks a cause, then moves through screens that offer
 * support, a discount or a confirmation before auto-renewal is cancelled. A remembered
 * PlanCancelDialogState holds the flow, the current state and the step index. The planStateTo*
 * functions turn that triple into the title, subtitle, button labels and button handlers on every
 * recomposition. Choices go into the view model and into planPrefs, which lets a later opening
 * resume at a stored step when planPrefs.shouldReturn is set. Unless shouldIgnoreDismiss was set,
 * dismissing the dialog sends a refresh result back, submits feedback and clears planPrefs.
 */
package games.my.cloud.feature_plan_cancel.main

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.BaseComposeModalDialog
import games.my.cloud.base.ScreenEvent
import games.my.cloud.feature_plan_cancel.R
import games.my.cloud.feature_plan_cancel.main.PlanCancelDialogState.FLOW
import games.my.cloud.feature_plan_cancel.main.PlanCancelDialogState.STATE
import games.my.cloud.feature_plan_cancel.view.ReasonComposeView
import games.my.cloud.feature_plan_cancel.view.ReasonComposeViewMode
import games.my.cloud.interfaces.PlanCancelPreferences
import games.my.cloud.interfaces.PlanCancelPreferencesGetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import extensions.handleLoadError

/**
 * Hilt supplies the view model, but planPrefs is not injected. It is taken from the host activity
 * in onAttach, so the activity's interface is a precondition for this dialog.
 */
@AndroidEntryPoint
class PlanCancelDialogFragment: Hilt_PlanCancelDialogFragment() {

    /**
     * Scoped to this fragment. It holds the chosen cause, subcause and issue details, and the
     * discount and payment values read by the title and subtitle builders. It also receives every
     * tracking call.
     */
    override val viewModel: PlanCancelViewModel by viewModels()
    /**
     * The dialog is never full screen.
     */
    override val isFullscreen: Boolean = false

    /**
     * Assigned in onAttach and read during composition and in onDismiss. Any read before onAttach
     * throws UninitializedPropertyAccessException, and onAttach fails outright when the activity
     * cannot provide it.
     */
    lateinit var planPrefs: PlanCancelPreferences

    /**
     * Only goToSessionsHistory sets this to true, and nothing here resets it. The dismissal caused
     * by that navigation therefore skips the refresh result, the feedback call and
     * planPrefs.clearAll, so the stored cause, subcause and screen survive for the return.
     */
    private var shouldIgnoreDismiss = false

    /**
     * Launches in viewModelScope and awaits the Deferred<Boolean> from the view model. On true the
     * same state object advances one step. On false the dialog navigates back, on the main thread
     * via withContext, without advancing.
     */
    private fun cancelAutorenewal(planCancelState: PlanCancelDialogState) {
        viewModel.viewModelScope.launch {
            // await suspends the coroutine rather than blocking, so the dialog stays responsive
            // while the cancellation request runs.
            if (viewModel.cancelAutorenewal().await()) {
                // The coroutine calls nextState after the await, so the step changes only when the
                // result arrives, not when the button is tapped.
                planCancelState.nextState()
            } else {
                withContext(Dispatchers.Main) {
                    navigation?.back()
                }
            }
        }
    }

    /**
     * Delegates straight to SetComposition. It needs planPrefs and the fragment's dialog exactly
     * as the real composition does.
     */
    @Composable
    fun PlanCancelDialogFragment_Preview() {
        SetComposition()
    }

    /**
     * Shows the cause picker while no flow is chosen, and otherwise the step screen assembled from
     * the current flow, state and index.
     */
    @Composable
    override fun SetComposition() {
        // remember keeps one state object across recompositions, so the restore block below runs
        // once per composition rather than on every redraw.
        val planCancelState = remember {
            PlanCancelDialogState()
                .apply {
                    // The flag is cleared right away, so the stored position is applied once and
                    // later compositions start from this state object instead.
                    if (planPrefs.shouldReturn) {
                        planPrefs.shouldReturn = false

                        val cause = planPrefs.getCause()
                        val subcause = planPrefs.getSubcause()
                        val sessionId = planPrefs.getLastScreen()

                        // Restoring needs both a cause and a stored screen; the subcause is
                        // applied only if present. For example, cause 0, subcause 2 and last
                        // screen 3 set cause 0 and subcause 2 on the view model, start the flow
                        // lookup for cause 0 and set the index to 3.
                        if (cause!=null && sessionId!=null) {
                            processCauseSelectedOption(cause)
                            subcause?.let { processSubcauseSelectedOption(it) }
                            // processIntToFlow only launches a coroutine, so the flow is set
                            // later. The index assignment on the next line therefore happens
                            // first, and the step view appears once the flow arrives.
                            processIntToFlow(cause, this)
                            currentIndexState.value = sessionId
                        }
                    }

                }
        }

        // A null flow means no cause has been applied yet. The picker's action stores the cause in
        // the view model and planPrefs, starts the flow lookup and tracks the choice.
        if (planCancelState.flow == null) {
            ReasonComposeView(
                title = stringResource(id = R.string.plan_cancel_cause_title),
                mode = ReasonComposeViewMode.CAUSE,
                actionString = stringResource(id = R.string.plan_cancel_cause_description),
                action = { cause ->
                    processCauseSelectedOption(cause)
                    processIntToFlow(cause, planCancelState)

                    planPrefs.setCause(cause)

                    trackCause(cause)
                }
            )
        }
        else {
            // All six values are recomputed from flow, currentState and currentIndex on each
            // composition. The handlers therefore always match the screen being shown, and they
            // capture the same state object.
            val title = planStateToTitle(planCancelState)
            val subtitle = planStateToSubtitle(planCancelState)
            val firstActionString = planStateToFirstActionString(planCancelState)
            val firstAction = planStateToFirstAction(planCancelState)
            val secondActionString = planStateToSecondActionString(planCancelState)
            val secondAction = planStateToSecondAction(planCancelState)

            // Both non-null assertions assume the dialog and its window already exist. This holds
            // once onCreateDialog has run, and the flags are cleared again on every composition of
            // this branch.
            val dialogWindow = dialog!!.window
            // Let the dialog take focus and show the soft keyboard
            dialogWindow!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            // The first and second actions are wrapped so tracking runs before the handler.
            // Tracking therefore reads the index of the screen the user acted on, not the next
            // one. issueAction and noGameAction follow the same order. goToSessionsHistory sets
            // shouldIgnoreDismiss before navigating, so the resulting dismiss keeps planPrefs
            // intact.
            planCancelState.GetComposable(
                title = title,
                subtitle = subtitle,
                firstActionString = firstActionString,
                firstAction = {
                    trackFirstAction(planCancelState)
                    firstAction()
                },
                secondActionString = secondActionString,
                secondAction = {
                    trackSecondAction(planCancelState)
                    secondAction()
                },
                subcauseAction = { subcause ->
                    processSubcauseSelectedOption(subcause)

                    planPrefs.setSubcause(subcause)

                    planCancelState.nextState()
                    trackSubcause(subcause)
                },
                issueAction = { message, game, gameSession, email ->
                    viewModel.setMessage(message)
                    viewModel.setGame(game)
                    viewModel.setGameSession(gameSession)
                    viewModel.setEmail(email)

                    trackFirstAction(planCancelState)
                    planCancelState.nextState()
                },
                noGameAction = { game ->
                    viewModel.setCause(2)
                    viewModel.setMessage(game)

                    trackFirstAction(planCancelState)
                    planCancelState.nextState()
                },
                goToSessionsHistory = {
                    shouldIgnoreDismiss = true
                    navigation?.navigateTo(R.id.action_cancel_premium)
                },
                planPrefs = planPrefs,
                clickableVkLink = getVkLinkIfNeeded(planCancelState),
                onVkLinkClick = getVkOnClickIfNeeded(planCancelState),
            )
        }
    }

    /**
     * Builds the no-discount subtitle followed by the underlined link text, but returns it only on
     * the two-button screen of PRICE_NO_DISCOUNT. Every other screen gets null and no link.
     */
    private fun getVkLinkIfNeeded(planCancelState: PlanCancelDialogState): AnnotatedString? {
        val builder = AnnotatedString.Builder()
        builder.append(resources.getString(R.string.plan_cancel_no_discount_subtitle))
        val linkStyle = SpanStyle(textDecoration = TextDecoration.Underline)
        // pushStyle returns the style's index, and pop(link) in the finally block closes that
        // exact style even if the string lookup throws. This keeps the builder balanced before
        // toAnnotatedString.
        val link = builder.pushStyle(linkStyle)
        try {
            builder.append(resources.getString(R.string.plan_cancel_vk_link))
        } finally {
            builder.pop(link)
        }
        val resultAnnotated = builder.toAnnotatedString()

        // The same condition gates getVkOnClickIfNeeded, so the link text and its click handler
        // are either both passed or both null.
        return if (planCancelState.flow == FLOW.PRICE_NO_DISCOUNT && planCancelState.currentState == STATE.TWO_BUTTON) {
            resultAnnotated
        } else {
            null
        }
    }

    /**
     * The click handler opens the link resource as an ACTION_VIEW URI. Like the link text, it is
     * returned only for the two-button screen of PRICE_NO_DISCOUNT.
     */
    private fun getVkOnClickIfNeeded(planCancelState: PlanCancelDialogState): (() -> Unit)? {
        val onClick: () -> Unit = {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.plan_cancel_vk_link)))
            startActivity(intent)
        }

        return if (planCancelState.flow == FLOW.PRICE_NO_DISCOUNT && planCancelState.currentState == STATE.TWO_BUTTON) {
            onClick
        } else {
            null
        }
    }

    /**
     * Picks the title by flow, then state, then step index where one flow shows the two-button
     * screen more than once. Any combination not listed yields an empty string. For example,
     * TECHNICAL at TWO_BUTTON gives the technical title at index 2 and the confirm title at index
     * 3.
     */
    private fun planStateToTitle(planCancelState: PlanCancelDialogState): String {
        return when (planCancelState.flow) {
            FLOW.TECHNICAL -> when(planCancelState.currentState) {
                STATE.REASON_SUBCAUSE ->
                    resources.getString(R.string.plan_cancel_cause_title)

                // In TECHNICAL the two-button screen occurs at two indexes: index 2 uses the
                // technical title and index 3 the confirmation title. Any other index gives an
                // empty title.
                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        2 ->
                            resources.getString(R.string.plan_cancel_technical_title)

                        3 ->
                            resources.getString(R.string.plan_cancel_confirm_title)

                        else ->
                            ""
                    }

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_cancelled_title)

                else -> ""
            }
            // The discount percent is read from the view model while composing, so the title shows
            // whatever loadValues has delivered by then.
            FLOW.PRICE_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_discount_title, viewModel.discountPercent.value)

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_discount_applied_title)

                else -> ""
            }

            FLOW.PRICE_NO_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_no_discount_title)

                else -> ""
            }

            FLOW.PRICE_ALREADY_HAS_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_has_discount_title, viewModel.discountPercent.value)

                else -> ""
            }

            FLOW.PRICE_CANCEL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_confirm_title)

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_cancelled_title)

                else -> ""
            }
            // NO_GAME uses index 1 for its question screen and index 2 for confirmation, and its
            // own NO_GAME state has a separate title.
            FLOW.NO_GAME -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        1 ->
                            resources.getString(R.string.plan_cancel_no_game_question_title)

                        2 ->
                            resources.getString(R.string.plan_cancel_confirm_title)

                        else ->
                            ""
                    }

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_cancelled_title)

                STATE.NO_GAME ->
                    resources.getString(R.string.plan_cancel_no_game_title)
                else -> ""
            }
            // OTHER uses index 1 for its description screen and index 2 for confirmation. Both of
            // these indexes are one lower than TECHNICAL's.
            FLOW.OTHER -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        1 ->
                            resources.getString(R.string.plan_cancel_other_title)

                        2 ->
                            resources.getString(R.string.plan_cancel_confirm_title)

                        else ->
                            ""
                    }

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_cancelled_title)

                else -> ""
            }
            else -> ""
        }
    }

    /**
     * Mirrors planStateToTitle's branching. TECHNICAL at index 2 and all REASON_SUBCAUSE screens
     * get an empty subtitle.
     */
    private fun planStateToSubtitle(planCancelState: PlanCancelDialogState): String {
        return when (planCancelState.flow) {
            FLOW.TECHNICAL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        3 ->
                            resources.getString(R.string.plan_cancel_confirm_subtitle)

                        else ->
                            ""
                    }

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_cancelled_subtitle)

                else -> ""
            }
            FLOW.PRICE_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_discount_subtitle)

                // The applied-discount subtitle is formatted with the next payment amount and date
                // as they stand in the view model at composition time.
                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_discount_applied_subtitle, viewModel.nextPaymentAmount.value, viewModel.nextPaymentDate.value)

                else -> ""
            }

            // The same string begins the annotated text built in getVkLinkIfNeeded, which appends
            // the underlined link to it.
            FLOW.PRICE_NO_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_no_discount_subtitle)

                else -> ""
            }

            FLOW.PRICE_ALREADY_HAS_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_has_discount_subtitle)

                else -> ""
            }

            FLOW.PRICE_CANCEL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_confirm_subtitle)

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_cancelled_subtitle)

                else -> ""
            }
            FLOW.NO_GAME -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        1 ->
                            resources.getString(R.string.plan_cancel_no_game_question_subtitle)

                        2 ->
                            resources.getString(R.string.plan_cancel_confirm_subtitle)

                        else ->
                            ""
                    }

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_cancelled_subtitle)

                STATE.NO_GAME ->
                    resources.getString(R.string.plan_cancel_no_game_subtitle)

                else -> ""
            }
            FLOW.OTHER -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        1 ->
                            resources.getString(R.string.plan_cancel_other_subtitle)

                        2 ->
                            resources.getString(R.string.plan_cancel_confirm_subtitle)

                        else ->
                            ""
                    }

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_cancelled_subtitle)

                else -> ""
            }
            else -> ""
        }
    }

    /**
     * First-button labels follow the same flow, state and index keys as the titles. In TECHNICAL,
     * REASON_SUBCAUSE reuses the cause description and the ISSUE state has its own action label.
     */
    private fun planStateToFirstActionString(planCancelState: PlanCancelDialogState): String {
        return when (planCancelState.flow) {
            FLOW.TECHNICAL -> when(planCancelState.currentState) {
                STATE.REASON_SUBCAUSE ->
                    resources.getString(R.string.plan_cancel_cause_description)

                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        2 ->
                            resources.getString(R.string.plan_cancel_support_action)

                        3 ->
                            resources.getString(R.string.plan_cancel_keep_action)

                        else ->
                            ""
                    }

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_done_action)

                STATE.ISSUE ->
                    resources.getString(R.string.plan_cancel_issue_action)

                else ->
                    ""
            }
            FLOW.PRICE_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_accept_offer)

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_discount_applied_action)

                else -> ""
            }

            FLOW.PRICE_NO_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_accept_offer)

                else -> ""
            }

            FLOW.PRICE_ALREADY_HAS_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_accept_offer)

                else -> ""
            }

            FLOW.PRICE_CANCEL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    resources.getString(R.string.plan_cancel_keep_action)

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_done_action)

                else -> ""
            }
            FLOW.NO_GAME -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        1 ->
                            resources.getString(R.string.plan_cancel_no_game_first_action)

                        2 ->
                            resources.getString(R.string.plan_cancel_keep_action)

                        else ->
                            ""
                    }

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_done_action)

                STATE.NO_GAME ->
                    resources.getString(R.string.plan_cancel_no_game_action)

                else -> ""
            }
            FLOW.OTHER -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        1 ->
                            resources.getString(R.string.plan_cancel_support_action)

                        2 ->
                            resources.getString(R.string.plan_cancel_keep_action)

                        else ->
                            ""
                    }

                STATE.ONE_BUTTON ->
                    resources.getString(R.string.plan_cancel_done_action)

                else ->
                    ""
            }
            else -> ""
        }
    }

    /**
     * Returns a lambda chosen at composition time; the caller runs it only after tracking.
     * Combinations not listed here return an empty lambda, so the button does nothing.
     */
    private fun planStateToFirstAction(planCancelState: PlanCancelDialogState): () -> Unit {
        return when (planCancelState.flow) {
            // In TECHNICAL the two-button and one-button screens close the dialog. Every other
            // state, such as the subcause and issue steps, advances one step.
            FLOW.TECHNICAL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON, STATE.ONE_BUTTON -> {
                    { navigation?.back() }
                }
                else -> {
                    { planCancelState.nextState() }
                }
            }
            FLOW.PRICE_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    {
                        // The discount is applied in viewModelScope, so the work belongs to the
                        // view model's lifetime rather than to the composition.
                        viewModel.viewModelScope.launch { applyDiscountCoroutine(this@PlanCancelDialogFragment, planCancelState) }
                    }
                }
                STATE.ONE_BUTTON -> {
                    { navigation?.back() }
                }
                else -> {
                    {}
                }
            }

            // Accepting this offer records cause 1, which trackCause labels "price", before
            // closing the dialog. PRICE_ALREADY_HAS_DISCOUNT below does the same.
            FLOW.PRICE_NO_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    {
                        viewModel.setCause(1)
                        navigation?.back()
                    }
                }
                else -> {
                    {}
                }
            }

            FLOW.PRICE_ALREADY_HAS_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    {
                        viewModel.setCause(1)
                        navigation?.back()
                    }
                }
                else -> {
                    {}
                }
            }

            // On both screens of PRICE_CANCEL the first button records cause 1 and closes. The
            // second button on the two-button screen is the one that cancels.
            FLOW.PRICE_CANCEL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON,
                STATE.ONE_BUTTON -> {
                    {
                        viewModel.setCause(1)
                        navigation?.back()
                    }
                }
                else -> {
                    {}
                }
            }
            // Index 1 leaves through a navigation action. Unlike goToSessionsHistory, this path
            // does not set shouldIgnoreDismiss.
            FLOW.NO_GAME -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> when (planCancelState.currentIndex) {
                    1 -> {
                        {
                            navigation?.navigateTo(R.id.action_cancel_game)
                        }
                    }
                    2 -> {
                        { navigation?.back() }
                    }
                    else -> {
                        {}
                    }
                }
                STATE.ONE_BUTTON -> {
                    { navigation?.back() }
                }
                else -> {
                    {}
                }
            }
            // OTHER behaves like TECHNICAL. The two-button and one-button screens close, and any
            // other state advances.
            FLOW.OTHER -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON, STATE.ONE_BUTTON -> {
                    { navigation?.back() }
                }
                else -> {
                    { planCancelState.nextState() }
                }
            }
            else -> {
                {}
            }
        }
    }

    /**
     * The second button either advances or cancels auto-renewal. Cancelling happens only at
     * TECHNICAL index 3, PRICE_CANCEL's two-button screen, and index 2 of NO_GAME and OTHER.
     */
    private fun planStateToSecondAction(planCancelState: PlanCancelDialogState): () -> Unit {
        return when (planCancelState.flow) {
            FLOW.TECHNICAL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> when (planCancelState.currentIndex) {
                    3 -> {
                        { cancelAutorenewal(planCancelState) }
                    }
                    else -> {
                        { planCancelState.nextState() }
                    }
                }
                else -> {
                    { planCancelState.nextState() }
                }
            }
            // Declining a discount, or the no-discount and already-discounted offers below, only
            // advances. The flow change itself happens inside nextState.
            FLOW.PRICE_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    { planCancelState.nextState() }
                }
                else -> {
                    {}
                }
            }
            FLOW.PRICE_NO_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    { planCancelState.nextState() }
                }
                else -> {
                    {}
                }
            }
            FLOW.PRICE_ALREADY_HAS_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    { planCancelState.nextState() }
                }
                else -> {
                    {}
                }
            }
            // Here the two-button screen cancels directly; the coroutine advances to the next
            // screen only when the cancellation succeeds.
            FLOW.PRICE_CANCEL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    { cancelAutorenewal(planCancelState) }
                }
                else -> {
                    {}
                }
            }
            // In NO_GAME, states other than the two-button screen, such as the NO_GAME step and
            // the one-button screen, advance on the second button.
            FLOW.NO_GAME -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> when (planCancelState.currentIndex) {
                    1 -> {
                        { planCancelState.nextState() }
                    }
                    2 -> {
                        { cancelAutorenewal(planCancelState) }
                    }
                    else -> {
                        {}
                    }
                }
                else -> {
                    { planCancelState.nextState() }
                }
            }
            // In OTHER, states other than the two-button screen have a no-op second button.
            FLOW.OTHER -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> when (planCancelState.currentIndex) {
                    1 -> {
                        { planCancelState.nextState() }
                    }
                    2 -> {
                        { cancelAutorenewal(planCancelState) }
                    }
                    else -> {
                        {}
                    }
                }
                else -> {
                    {}
                }
            }
            else -> {
                {}
            }
        }
    }

    /**
     * Second-button labels exist only for two-button screens. TECHNICAL at index 2 has its own
     * label, TECHNICAL at index 3 and every other flow use the shared label, and all other cases
     * are empty.
     */
    private fun planStateToSecondActionString(planCancelState: PlanCancelDialogState): String {
        return when (planCancelState.flow) {
            FLOW.TECHNICAL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON ->
                    when (planCancelState.currentIndex) {
                        2 -> {
                            resources.getString(R.string.plan_cancel_technical_second_action)
                        }
                        3 -> {
                            resources.getString(R.string.plan_cancel_second_action)
                        }
                        else -> {
                            ""
                        }
                    }

                else -> ""
            }

            FLOW.PRICE_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    resources.getString(R.string.plan_cancel_second_action)
                }
                else -> {
                    ""
                }
            }

            FLOW.PRICE_NO_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    resources.getString(R.string.plan_cancel_second_action)
                }
                else -> {
                    ""
                }
            }

            FLOW.PRICE_ALREADY_HAS_DISCOUNT -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    resources.getString(R.string.plan_cancel_second_action)
                }
                else -> {
                    ""
                }
            }

            FLOW.PRICE_CANCEL -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    resources.getString(R.string.plan_cancel_second_action)
                }
                else -> {
                    ""
                }
            }
            FLOW.NO_GAME -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    resources.getString(R.string.plan_cancel_second_action)
                }
                else -> {
                    ""
                }
            }
            FLOW.OTHER -> when(planCancelState.currentState) {
                STATE.TWO_BUTTON -> {
                    resources.getString(R.string.plan_cancel_second_action)
                }
                else -> {
                    ""
                }
            }
            else -> ""
        }
    }

    /**
     * Maps the picker index to a label and sends it as both the third and fourth arguments. For
     * example, option 1 sends "price" twice, and an index outside 0 to 3 sends empty strings.
     */
    private fun trackCause(selectedOption: Int) {
        val cause = when (selectedOption) {
            0 -> "tech"
            1 -> "price"
            2 -> "no_game"
            3 -> "other"

            else -> ""
        }

        viewModel.trackEvent("reason", "2", cause, cause, null)
    }

    /**
     * Always reports "tech" as the cause, since the subcause picker appears only in the TECHNICAL
     * flow. An index outside 0 to 3 sends an empty subcause.
     */
    private fun trackSubcause(selectedOption: Int) {
        val cause = "tech"
        val subcause = when (selectedOption) {
            0 -> "ingame_issues"
            1 -> "quality"
            2 -> "fps"
            3 -> "delay"

            else -> ""
        }

        viewModel.trackEvent("reason_detail", "3", cause, subcause, null)
    }

    /**
     * Called before the handler runs, so currentIndex is the index of the screen that was tapped.
     * Only the listed indexes produce an event, for example TECHNICAL at 1 and 4 or OTHER and
     * NO_GAME at 0 and 3.
     */
    private fun trackFirstAction(planCancelState: PlanCancelDialogState) {
        when (planCancelState.flow) {
            FLOW.TECHNICAL -> when (planCancelState.currentIndex) {
                1 -> {
                    viewModel.trackEvent("issue_description", "4", "tech", null, null)
                }
                4 -> {
                    viewModel.trackEvent("success", "7", "tech", null, null)
                }
            }
            FLOW.OTHER -> when (planCancelState.currentIndex) {
                0 -> {
                    viewModel.trackEvent("issue_description", "4", "other", null, null)
                }
                3 -> {
                    viewModel.trackEvent("success", "7", "other", null, null)
                }
            }
            FLOW.NO_GAME -> when (planCancelState.currentIndex) {
                0 -> {
                    viewModel.trackEvent("reason_details", "3", "no_game", null, "no_game")
                }
                3 -> {
                    viewModel.trackEvent("success", "7", "no_game", null, null)
                }
            }

            // At PRICE_CANCEL index 1, the event depends on previousFlowState, which tells whether
            // the discount or the no-discount offer came before. Any other previous flow sends
            // nothing.
            FLOW.PRICE_CANCEL -> when (planCancelState.currentIndex){
                1 -> {
                    when (planCancelState.previousFlowState.value) {
                        FLOW.PRICE_NO_DISCOUNT -> {
                            viewModel.trackEvent("success", "7", "price", null, "description")
                        }
                        FLOW.PRICE_DISCOUNT -> {
                            viewModel.trackEvent("success", "7", "price", null, "discount")
                        }
                        else -> {}
                    }
                }
                else -> {}
            }

            else -> {}
        }
    }

    /**
     * For each flow this sends a decision event at the first decision index and a confirmation
     * event at the next. For example, OTHER sends at 1 and then 2, while TECHNICAL sends at 2 and
     * then 3.
     */
    private fun trackSecondAction(planCancelState: PlanCancelDialogState) {
        when (planCancelState.flow) {
            FLOW.TECHNICAL -> when (planCancelState.currentIndex) {
                2 -> {
                    viewModel.trackEvent("decision", "5", "tech", "cancel", null)
                }
                3 -> {
                    viewModel.trackEvent("confirmation", "6", "tech", "cancel", null)
                }
            }

            FLOW.OTHER -> when (planCancelState.currentIndex) {
                1 -> {
                    viewModel.trackEvent("decision", "5", "other", "cancel", null)
                }
                2 -> {
                    viewModel.trackEvent("confirmation", "6", "other", "cancel", null)
                }
            }
            FLOW.NO_GAME -> when (planCancelState.currentIndex) {
                1 -> {
                    viewModel.trackEvent("decision", "5", "no_game", "cancel", null)
                }
                2 -> {
                    viewModel.trackEvent("confirmation", "6", "no_game", "cancel", null)
                }
            }
            FLOW.PRICE_DISCOUNT -> when (planCancelState.currentIndex){
                0 -> {
                    viewModel.trackEvent("decision", "5", "price", "cancel", "discount")
                }
                else -> {}
            }
            FLOW.PRICE_NO_DISCOUNT -> when (planCancelState.currentIndex){
                0 -> {
                    viewModel.trackEvent("decision", "5", "price", "cancel", "description")
                }
                else -> {}
            }

            // PRICE_CANCEL confirms at index 0 and labels the event by the price offer in
            // previousFlowState.
            FLOW.PRICE_CANCEL -> when (planCancelState.currentIndex){
                0 -> {
                    when (planCancelState.previousFlowState.value) {
                        FLOW.PRICE_DISCOUNT -> {
                            viewModel.trackEvent("confirmation", "6", "price", "cancel", "discount")
                        }
                        FLOW.PRICE_NO_DISCOUNT -> {
                            viewModel.trackEvent("confirmation", "6", "price", "cancel", "description")
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
            else -> {}
        }
    }

    /**
     * Stores the picker index in the view model, which later uses it when submitting feedback.
     */
    private fun processCauseSelectedOption(selectedOption: Int) {
        viewModel.setCause(selectedOption)
    }

    /**
     * Runs in the parent fragment's view lifecycle scope, so the lookup is cancelled when the
     * parent's view is destroyed. With no parent fragment nothing is launched and the flow stays
     * null. The parent's view must exist, because viewLifecycleOwner throws otherwise.
     */
    private fun processIntToFlow(selectedOption: Int, planCancelState: PlanCancelDialogState) {
        parentFragment?.viewLifecycleOwner?.lifecycleScope
            ?.launch {
                processIntToFlowCoroutine(selectedOption, this@PlanCancelDialogFragment, planCancelState)
            }
    }

    private fun processSubcauseSelectedOption(selectedOption: Int) {
        viewModel.setSubcause(selectedOption)
    }

    /**
     * Only error events are handled, by passing them with the view model to handleLoadError; every
     * other event is ignored.
     */
    override fun handleEvents(screenEvent: PlanCancelEvent){
        when(screenEvent){
            is PlanCancelEvent.Error -> {
                handleLoadError(screenEvent.error, viewModel)
            }
            else -> {}
        }
    }

    /**
     * Fails at attach time with IllegalStateException if the activity does not implement
     * PlanCancelPreferencesGetter. This keeps planPrefs initialized before composition or
     * dismissal reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        planPrefs = (activity as? PlanCancelPreferencesGetter)
            ?.providePlanCancelPreferences()
            ?: throw IllegalStateException("Activity not provide PlanCancelPreferencesGetter")
    }

    /**
     * loadValues starts before the dialog exists, so the discount and payment values can arrive
     * before the text builders read them. It runs on every dialog creation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel.loadValues()

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * This dismissal handling is skipped when the dismissal comes from navigating to session
     * history.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!shouldIgnoreDismiss) {
            // Signals the previous fragment with a "refresh" result of true, then submits the
            // collected feedback through the view model.
            navigation?.setResultToPrevFragment("refresh", true)
            viewModel.processFeedback()

            // Clearing the stored cause, subcause and screen makes the next opening start at the
            // cause picker instead of resuming.
            planPrefs.clearAll()
        }
    }

    /**
     * Shown as a bottom dialog.
     */
    override fun getDialogType(): BaseComposeModalDialog.DialogType {
        return BaseComposeModalDialog.DialogType.BOTTOM
    }
}
