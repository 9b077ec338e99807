/*
 * On a button press, whatever the index, sends the checked items of the modal's adapter back
 * through the controller's callback as scope ids.
 */
package com.vk.superapp.browser.ui.router

import com.vk.core.ui.adapter.ModalAdapter
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.ui.scopes.ScopesController
import modal.ButtonClickListener
import app.model.ScopeItem

class ScopesSelectionListener(
    private val controller: SuperappUiRouterBridge.ScopesCallback,
    private val adapter: ModalAdapter<ScopeItem>
) : ButtonClickListener {

    override fun onButtonClick(index: Int) {
        val checked = adapter.checkedItems()
        (controller as ScopesController).apply {
            // The cast above throws unless the callback is a ScopesController;
            // ScopesController.toScopeIds turns the checked items into the list onResult receives.
            callback.onResult(ScopesController.toScopeIds(checked))
        }
    }
}
