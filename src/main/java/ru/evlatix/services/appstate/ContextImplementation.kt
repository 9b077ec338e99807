package ru.evlatix.services.appstate

import android.content.Context
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import coroutines.CoroutineContexts
import ru.evlatix.common.binderhelper.BinderHelperImpl
import ru.evlatix.common.binderhelper.entities.BinderState
import ru.evlatix.common.logger.Logger

/**
 * Keeps the binding to the TV platform's app-state service (the service answering the action named
 * after [AppStateService]) and runs the manager's calls on it. A call made while the service is not
 * bound fails and is logged.
 */
internal class ContextImplementation(
    private val context: Context,
    val logger: Logger,
    private val initMessage: () -> String,
    private val serviceCallback: (AppStateService) -> Unit,
    appStateHelper: (IBinder) -> AppStateService,
) {
    private val binderHelper = BinderHelperImpl(context, Intent(AppStateService::class.java.name), logger, appStateHelper)

    /**
     * Binds the service; once it is connected, [serviceCallback] runs on it.
     */
    fun init() {
        logger.debug(initMessage)
        binderHelper.prepare()
        if (!binderHelper.connect()) return
        CoroutineScope(CoroutineContexts.newContext()).launch {
            binderHelper.getState().first { it == BinderState.CONNECTED }
            executeByService(action = serviceCallback)
        }
    }

    fun <T> executeByService(message: (() -> String)? = null, action: (AppStateService) -> T): T? =
        binderHelper.executeBlocking(action)
            .onFailure { logger.error(it, message ?: { "app state service call failed" }) }
            .getOrNull()

    fun executeByServiceMessage(message: () -> String, action: (AppStateService) -> Unit) {
        executeByService(message, action)
    }

    fun toRemoveProviderAction(): (AppStateService) -> Unit = { it.removeProvider(context.packageName) }
}
