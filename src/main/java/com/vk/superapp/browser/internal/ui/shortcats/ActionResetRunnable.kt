/*
 * Rx Action that clears the controller's suggestion subscription reference when it runs.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import io.reactivex.rxjava3.functions.Action

class ResetSuggestionRunnable(private val controller: ActionController) : Action {
    override fun run() {
        controller.suggestionSubscription = null
    }
}
