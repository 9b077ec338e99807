/*
 * Drives the button and footer area of a code verification screen from one immutable
 * ButtonContainerState, which is both what callers pass in and what is kept after each update.
 * applyState is the single place that touches the views: it sets the continue button, the action
 * and info texts and their click listeners, and visibility, then rebuilds the ConstraintLayout
 * anchors when the login-by-password or error flags change. updateCodeState and setErrorState
 * derive a new state from the last applied one with copy, so fields they don't name carry over.
 * Custom strings come from an optional AuthTexts object, and resource strings are the fallback.
 */
package com.vk.auth.verification.base.controllers

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import codestate.CodeState
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.AuthTexts
import com.vk.auth.ui.AuthTextsOwner
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.extensions.setVisible
import com.vk.core.util.Screen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class ButtonsController(
    private val root: ConstraintLayout,
    private val restoreClickListener: View.OnClickListener,
    private val resendClickListener: (Boolean) -> View.OnClickListener,
    loginByPasswordClickListener: View.OnClickListener,
    private val loginHint: String?
) {

    private val actionText: TextView = root.findViewById(R.id.action_text)
    private val infoText: TextView = root.findViewById(R.id.info_text)
    val continueButton: VkLoadingButton = root.findViewById(R.id.continue_button)
    private val loginByPasswordButton: View = root.findViewById(R.id.login_by_password_button)

    private val resources: Resources = root.resources
    /**
     * Resolved on first use; it is null whenever the registered auth callbacks are not an
     * AuthTextsOwner, and then every text below falls back to a string resource.
     */
    private val state: AuthTexts? by lazy { (AuthLibBridge.authCallbacks as? AuthTextsOwner)?.texts }

    /**
     * Last state passed to applyState; it is the base for copy in the two update methods and the
     * reference for deciding whether constraints must be rebuilt.
     */
    private var currentState = ButtonContainerState()

    init {
        // currentState already equals the default here, so this first call sets defaults (continue
        // disabled and hidden, texts hidden) but skips the constraint rebuild.
        applyState(ButtonContainerState())
        loginByPasswordButton.setOnClickListener(loginByPasswordClickListener)
    }

    fun applyState(state: ButtonContainerState) {
        with(continueButton) {
            isEnabled = state.isContinueEnable
        }

        // With a null codeState the action text and its listener keep whatever they had before.
        state.codeState?.apply {
            if (this is CodeState.ResendState || this is CodeState.CountedState) {
                actionText.text = this@ButtonsController.state?.getFooterText() ?: resources.getString(R.string.vk_enter_code_text_default)

                // Without a login hint the action text asks for a resend with false; with one it
                // goes to the restore listener instead.
                val clickListener = if (loginHint.isNullOrEmpty()) {
                    resendClickListener(false)
                } else {
                    restoreClickListener
                }

                actionText.setOnClickListener(clickListener)
            } else {
                // If next is null, a fresh nextState() is created and its previous is pointed back
                // at this state before the comparison, so that call changes the new object as a
                // side effect.
                val changingPhone = previous != (next ?: nextState().also { it.previous = this })

                val text = when {
                    previous is CodeState.PlainTimedState -> resources.getString(R.string.vk_enter_code_action_text_calling_unit)

                    changingPhone -> this@ButtonsController.state?.getFooterText()
                        ?: resources.getString(R.string.vk_enter_code_text_default)

                    else -> this@ButtonsController.state?.getNegativeButtonText()
                        ?: resources.getString(R.string.vk_enter_code_action_text_default)
                }

                actionText.text = text
                actionText.setOnClickListener(resendClickListener(changingPhone))
            }
        }

        // Only timed states rewrite the info text; any other state leaves the earlier text in
        // place.
        when (val codeState = state.codeState) {
            is CodeState.TimedState -> {
                val timeLeft = (codeState.endMillis + codeState.startMillis - System.currentTimeMillis()).coerceAtLeast(0)

                // Formatting in GMT makes the millisecond count read as a duration, so 75000
                // becomes 01:15 whatever the device time zone is.
                val format = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("GMT")
                }
                val time = format.format(Date(timeLeft))

                // A custom hint from AuthTexts replaces the whole sentence, so the countdown is
                // left out of it; the tagged state always uses its resource with the time.
                infoText.text = when (codeState) {
                    is CodeState.RepeatState -> {
                        this@ButtonsController.state?.getHint() ?: resources.getString(R.string.vk_enter_code_text_repeat_timed_unit, time)
                    }
                    is CodeState.TaggedKindState -> {
                        resources.getString(R.string.vk_enter_code_infotext_state_tagged, time)
                    }
                    else -> {
                        this@ButtonsController.state?.getHint() ?: resources.getString(
                            R.string.vk_enter_code_text_default_timed_unit_template,
                            resources.getString(R.string.vk_enter_code_text_default_time_template),
                            time
                        )
                    }
                }
            }
            else -> Unit
        }

        // A null button text both hides the button and clears its label.
        continueButton.setVisible(state.continueButtonText != null)
        continueButton.setText(state.continueButtonText)
        // Force-hide only affects visibility; the layout block below keys off
        // isLoginByPasswordVisible alone.
        loginByPasswordButton.setVisible(state.isLoginByPasswordVisible && !state.isForceHideLoginByPassword)
        actionText.setVisible(state.isRetryVisible)
        infoText.setVisible(state.isInfoTextVisible)
        val oldIsLoginByPasswordVisible = currentState.isLoginByPasswordVisible
        val isLoginByPasswordVisible = state.isLoginByPasswordVisible
        val inErrorState = state.isInErrorState
        // Constraints are rebuilt only when one of these two flags differs from the last applied
        // state, so repeated calls with the same flags leave the layout untouched.
        if (oldIsLoginByPasswordVisible != isLoginByPasswordVisible || currentState.isInErrorState != inErrorState) {
            val set = ConstraintSet()
            set.clone(root)
            // Top and bottom anchors of all three views are cleared first, so links from the other
            // branch cannot remain alongside the new ones.
            listOf(R.id.continue_button, R.id.info_text, R.id.action_text).forEach {
                set.clear(it, ConstraintSet.TOP)
                set.clear(it, ConstraintSet.BOTTOM)
            }
            val dp12 = Screen.dp(12)
            if (isLoginByPasswordVisible) {
                set.connect(R.id.continue_button, ConstraintSet.TOP, R.id.password_container, ConstraintSet.BOTTOM, dp12)
                set.connect(R.id.continue_button, ConstraintSet.BOTTOM, R.id.login_by_password_button, ConstraintSet.TOP, dp12)
                // In the error state the info and action texts hang below the error container
                // instead of the code keyboard.
                val infoTextTop = if (inErrorState) R.id.error_container else R.id.code_keyboard_container
                set.connect(R.id.info_text, ConstraintSet.TOP, infoTextTop, ConstraintSet.BOTTOM, dp12)
                set.connect(R.id.action_text, ConstraintSet.TOP, infoTextTop, ConstraintSet.BOTTOM, dp12)
                actionText.setTextAppearance(actionText.context, R.style.vk_auth_main_text_appearance_full_default)
            } else {
                // With the login button hidden, the continue button sits between the keyboard and
                // the info container, and the two texts are pinned above the login button.
                set.connect(R.id.continue_button, ConstraintSet.TOP, R.id.code_keyboard_container, ConstraintSet.BOTTOM, dp12)
                set.connect(R.id.continue_button, ConstraintSet.BOTTOM, R.id.info_container, ConstraintSet.TOP, dp12)
                set.connect(R.id.info_text, ConstraintSet.BOTTOM, R.id.login_by_password_button, ConstraintSet.TOP, dp12)
                set.connect(R.id.action_text, ConstraintSet.BOTTOM, R.id.login_by_password_button, ConstraintSet.TOP, dp12)
                actionText.setTextAppearance(actionText.context, R.style.vk_auth_main_text_appearance_bold_default)
            }
            set.applyTo(root)
        }
        // Stored last so the next call compares against what is now on screen.
        currentState = state
    }

    fun setErrorState(inErrorState: Boolean) {
        applyState(currentState.copy(isInErrorState = inErrorState))
    }

    /**
     * Maps a code state to button settings, keeping continue-enabled, login-by-password visibility
     * and error state from the current state. For example, SmsCodeState gives no continue text
     * (button hidden), retry hidden and info text hidden, while a DelayState that is not a
     * MobileIdState shows the retry text and hides the info text.
     */
    fun updateCodeState(codeState: CodeState) {
        val mobile = codeState is CodeState.MobileIdState
        // A state that is both mobile and delayed counts only as mobile.
        val delayedCall = codeState !is CodeState.MobileIdState && codeState is CodeState.DelayState
        val continueText = when {
            mobile || codeState is CodeState.SmsCodeState -> null
            codeState is CodeState.CodeInputState -> resources.getString(R.string.vk_continue_button_verify)
            else -> this.state?.getPositiveButtonText() ?: resources.getString(R.string.vk_continue_button)
        }
        val infoTextVisible = !(mobile || codeState is CodeState.CodeInputState || codeState is CodeState.SmsCodeState || delayedCall)
        applyState(
            currentState.copy(
                codeState = codeState,
                isRetryVisible = delayedCall,
                continueButtonText = continueText,
                isForceHideLoginByPassword = mobile,
                isInfoTextVisible = infoTextVisible
            )
        )
    }

    /**
     * All defaults are false or null, so a default instance means disabled and hidden everything
     * with no code state.
     */
    data class ButtonContainerState(
        val codeState: CodeState? = null,
        val isRetryVisible: Boolean = false,
        val isContinueEnable: Boolean = false,
        val continueButtonText: CharSequence? = null,
        val isLoginByPasswordVisible: Boolean = false,
        val isForceHideLoginByPassword: Boolean = false,
        val isInErrorState: Boolean = false,
        val isInfoTextVisible: Boolean = false
    )
}
