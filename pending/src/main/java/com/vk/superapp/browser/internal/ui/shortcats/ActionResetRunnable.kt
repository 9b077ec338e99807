package com.vk.superapp.browser.internal.ui.shortcats

import functions.ActionRunnable

/**
 * When run, it sets the controller's suggestionSubscription to null.
 */
class ResetSuggestionRunnable(private val controller: ActionController) : ActionRunnable {
    override fun run() {
        controller.suggestionSubscription = null
    }
}
