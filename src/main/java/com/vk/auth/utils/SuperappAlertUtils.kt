/*
 * Shows a one-button dialog through the superapp UI router: the three string resources are
 * resolved with the context and passed to the router with callbacks built from the two lambdas.
 */
package com.vk.auth.utils

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.vk.core.extensions.getActivity
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import bridges.SuperappBridges

object SuperappAlertUtils {

    fun showAlert(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes action: Int,
        onDismissCallback: () -> Unit,
        onSelectedCallback: () -> Unit,
    ) {
        val alert: VkAlertData = VkAlertData.Dialog(
            title = context.getString(title),
            message = context.getString(message),
            actionButton = VkAlertData.Action(context.getString(action)),
        )
        // The bridge must be a StackSuperrappUiRouter and the context must resolve to an Activity,
        // otherwise the casts throw.
        val router = (
            SuperappBridges
                .getUiRouterBridge() as StackSuperrappUiRouter<*>
            )
        router.showAlertDialog(
            (
                context
                    .getActivity() as Activity
                ),
            alert,
            SuperappAlertCallbacks(
                onAction = onSelectedCallback,
                onDismiss = onDismissCallback,
            ),
        )
    }
}
