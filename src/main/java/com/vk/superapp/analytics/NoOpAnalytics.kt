/*
 * Implements each analytics bridge method it overrides with an empty body, so calls are accepted
 * and discarded without touching any tracker or state. As a singleton object with no fields, one
 * shared instance serves all callers, and calls may come in any order, even before initialize. The
 * only method that returns a value, getInstanceId, yields a Single that emits an empty string at
 * once.
 */
package com.vk.superapp.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappAnalyticsBridge.ActionGamesNotificationsPopup
import com.vk.superapp.bridges.SuperappAnalyticsBridge.ActionMenuClick
import com.vk.superapp.bridges.SuperappAnalyticsBridge.DialogActionClick
import io.reactivex.rxjava3.core.Single

public object NoOpAnalytics : SuperappAnalyticsBridge {
    override fun trackRegistrationEvent(appId: Long, userId: UserId, customUserId: String?) {}

    override fun trackLoginEvent(appId: Long, userId: UserId, customUserId: String?) {}

    override fun trackClose(appId: Long, userId: UserId) {}

    override fun trackDialogClick(appId: Long, click: DialogActionClick) {}

    override fun trackBrokenMethods(appId: Long, brokenMethods: Set<String>) {}

    override fun trackCustomEvent(
        appId: Long,
        userId: UserId,
        customUserId: String?,
        eventName: String?,
        eventParams: HashMap<String, String>?
    ) {}

    override fun trackEvent(eventName: String?) {}

    override fun trackRegistration(userId: UserId) {}

    override fun trackLogin(userId: UserId) {}

    override fun trackOpen(appId: Long, userId: UserId, queryParams: String) {}

    /**
     * The caller's map is left as passed; no entries are added to it.
     */
    override fun trackEventWithParams(eventName: String?, params: LinkedHashMap<String, String>) {}

    override fun trackCache(
        appId: Long,
        cacheHitMap: LinkedHashMap<String, String>,
        cacheMissMap: LinkedHashMap<String, String>,
        usedMethodsCounting: Boolean
    ) {}

    /**
     * Completes on subscription with no scheduler applied, so the value is emitted on the
     * subscribing thread.
     */
    override fun getInstanceId(context: Context): Single<String> {
        return Single.just("")
    }

    override fun initialize(app: Application) {}

    /**
     * The bundle is not read, so any key it holds or lacks has no effect.
     */
    override fun updateUserId(bundle: Bundle) {}

    override fun setUserId(userId: UserId) {}

    override fun trackMenuClick(
        usedMethodsCounting: Boolean,
        appId: Long,
        actionMenuClick: ActionMenuClick
    ) {
        // NOOP
    }

    override fun trackActionMenuClick(ref: String?, trackCode: String?, actionMenuClick: ActionMenuClick) {
        // NOOP
    }

    override fun trackGamesNotification(
        usedMethodsCounting: Boolean,
        appId: Long,
        notificationAction: ActionGamesNotificationsPopup
    ) {
        // NOOP
    }
}
