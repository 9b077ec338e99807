/*
 * On cancel, reads the items still checked in the modal's adapter and passes them, with the
 * requested scopes and the controller's host, to the controller's mapToScopes.
 */
package com.vk.superapp.browser.ui.router

import com.vk.core.ui.adapter.ModalAdapter
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.internal.ui.scopes.ScopesController
import modal.CancelCallback
import app.model.ScopeItem

class ScopesCancelListener(
    private val controller: SuperappUiRouterBridge.ScopesCallback,
    private val requested: List<ScopeItem>,
    private val adapter: ModalAdapter<ScopeItem>
) : CancelCallback {

    override fun onCancel() {
        val checked = adapter.checkedItems()
        // The callback must really be a ScopesController, or this cast throws ClassCastException
        // before anything is reported.
        val scopesController = controller as ScopesController
        scopesController.mapToScopes(scopesController.host, requested, checked)
    }
}
