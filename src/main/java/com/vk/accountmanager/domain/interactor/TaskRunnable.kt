/*
 * Wraps a deferred call as a Runnable; classId picks the action and how target and id are cast.
 */
package com.vk.accountmanager.domain.interactor

import app.accounts.AuthDataProvider.AuthDataInternal
import android.view.View
import com.vk.superapp.core.extensions.ViewAnimationKt
import events.Event
import events.EventListener

internal class TaskRunnable(val target: Any, val classId: Int, val id: Any?) : Runnable {
    override fun run() {
        when (classId) {
            0 -> (target as VkAuthSyncInteractor).saveAccounts(id as List<AuthDataInternal>)
            1 -> {
                val view = target as View
                ViewAnimationKt.resetView(view, view.alpha, view.translationY)
                (id as Runnable?)?.run()
            }
            else -> {
                (target as Map.Entry<EventListener, Any>).key.onEvent(id as Event)
            }
        }
    }
}
