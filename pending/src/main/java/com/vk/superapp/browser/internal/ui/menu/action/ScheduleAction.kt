/*
 * Defers an action click by 400 ms, then builds one of three task objects against the onboarding
 * callback's host, chosen by the action's enum ordinal. The holder's isActionScheduled flag is set
 * before posting, so repeated invocations while it is true return early; nothing here clears it.
 * Ordinals not listed fall through to an empty branch. For ordinals 9 and 10 the host's
 * isActionStarted flag adds a second gate.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect
import bridges.SuperappBridges
import com.vk.core.extensions.getActivity

private class ScheduleAction(
    private val holder: OtherActionViewHolder,
    private val action: OtherAction
) : () -> Unit {

    override fun invoke() {
        // A second tap while the flag is still set is a no-op.
        if (holder.isActionScheduled) return

        holder.isActionScheduled = true
        // postDelayed runs the lambda on the item view's UI thread after 400 milliseconds, not at
        // click time.
        holder.itemView.postDelayed({
            dispatchAction(holder, action)
        }, 400)
    }

    private companion object {
        private fun dispatchAction(
            holder: OtherActionViewHolder,
            action: OtherAction
        ) {
            holder.imageView.getGlobalVisibleRect(Rect())

            val onboarding = holder.onboarding as ActionOnboardingCallback
            val host = onboarding.host

            // Branches on the position of the action in OtherAction
            when (action.ordinal) {
                16 -> {
                    // Each branch returns silently when the host has no context or the context
                    // does not resolve to an activity.
                    val context = host.context ?: return
                    context.getActivity() ?: return
                    SuperappBridges.getUiRouterBridge()
                    ScriptErrorLoggerAlt(host, action)
                }

                11, 12 -> {
                    val context = host.context ?: return
                    context.getActivity() ?: return
                    SuperappBridges.getUiRouterBridge()
                    ActionSwitchTask(host, action)
                }

                9, 10 -> {
                    val context = host.context ?: return
                    context.getActivity() ?: return
                    // The flag is set before the task is built, so later calls on the same host
                    // skip it while the flag stays true.
                    if (!host.isActionStarted) {
                        host.isActionStarted = true
                        SuperappBridges.getUiRouterBridge()
                        OnboardingActionTask(host, action)
                    }
                }

                else -> {}
            }
        }
    }
}
