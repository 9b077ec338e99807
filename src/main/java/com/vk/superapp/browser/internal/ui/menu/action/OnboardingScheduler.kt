/*
 * Schedules the recommendation onboarding for an action app holder, at most once per holder and
 * 450 ms after invocation. When the delay ends, it measures the item's visible on-screen
 * rectangle. It goes on only if the menu's context belongs to an activity, onboarding is enabled,
 * the recommendation onboarding has not been shown, and the action is add-to or remove-from
 * recommendation.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect
import bridges.SuperappBridges
import com.vk.core.extensions.getActivity

internal class OnboardingScheduler(
    private val holder: HorizontalActionsViewHolder.BaseActionAppHolder,
    private val action: HorizontalAction,
) : (() -> Unit) {
    override fun invoke() {
        scheduleOnboarding()
    }

    private fun scheduleOnboarding() {
        // The holder's flag stops repeated calls from posting more than one delayed task.
        if (!holder.onboardingScheduled) {
            holder.onboardingScheduled = true
            // Posted on the item view, so the task runs on that view's UI thread once the delay
            // passes.
            holder.itemView.postDelayed({
                showOnboarding(holder, action)
            }, 450)
        }
    }

    private fun showOnboarding(
        h: HorizontalActionsViewHolder.BaseActionAppHolder,
        action: HorizontalAction,
    ) {
        val rect = Rect()
        h.itemView.getGlobalVisibleRect(rect)
        val menu = h.onboarding.menu as ActionMenuDialog
        // A context with no activity makes the whole step do nothing.
        menu.context?.takeIf { it.getActivity() != null }?.apply {
            if (menu.onboardingEnabled) {
                // Compared with == false, so a null recommendationOnboardingShown also skips the
                // step.
                if (menu.recommendationOnboardingShown == false &&
                    (action == HorizontalAction.ADD_TO_RECOMMENDATION ||
                            action == HorizontalAction.REMOVE_FROM_RECOMMENDATION)
                ) {
                    SuperappBridges.getUiRouterBridge()
                    OnboardingActionClickHandler(
                        menu,
                        action
                    )
                }
            }
        }
    }
}
