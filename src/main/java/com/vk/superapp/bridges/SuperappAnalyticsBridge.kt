package com.vk.superapp.bridges

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Single

/**
 * The host app's analytics as the kit reports to it (the attribution tracker, or nothing).
 */
interface SuperappAnalyticsBridge {
    fun trackRegistrationEvent(appId: Long, userId: UserId, customUserId: String?)

    fun trackLoginEvent(appId: Long, userId: UserId, customUserId: String?)

    fun trackClose(appId: Long, userId: UserId)

    fun trackDialogClick(appId: Long, click: DialogActionClick)

    fun trackBrokenMethods(appId: Long, brokenMethods: Set<String>)

    fun trackCustomEvent(appId: Long, userId: UserId, customUserId: String?, eventName: String?, eventParams: HashMap<String, String>?)

    fun trackEvent(eventName: String?)

    fun trackRegistration(userId: UserId)

    fun trackLogin(userId: UserId)

    fun trackOpen(appId: Long, userId: UserId, queryParams: String)

    fun trackEventWithParams(eventName: String?, params: LinkedHashMap<String, String>)

    fun trackCache(appId: Long, cacheHitMap: LinkedHashMap<String, String>, cacheMissMap: LinkedHashMap<String, String>, usedMethodsCounting: Boolean)

    fun getInstanceId(context: Context): Single<String>

    fun initialize(app: Application)

    fun updateUserId(bundle: Bundle)

    /** The signed-in user as the analytics' own user id. */
    fun setUserId(userId: UserId)

    fun trackMenuClick(usedMethodsCounting: Boolean, appId: Long, actionMenuClick: ActionMenuClick)

    /** A click in a mini app's action menu, with the app's launch [ref] and [trackCode]. */
    fun trackActionMenuClick(ref: String?, trackCode: String?, actionMenuClick: ActionMenuClick)

    fun trackGamesNotification(usedMethodsCounting: Boolean, appId: Long, notificationAction: ActionGamesNotificationsPopup)

    /** A click in a mini app's dialog. */
    enum class DialogActionClick

    /** A click in a mini app's action menu. */
    enum class ActionMenuClick { ALL_APPS, ABOUT_APP }

    /** Why a mini app's action menu closed. */
    enum class ActionMenuCloseCause { ABOUT_SCREEN }

    /** An action in the games notifications popup. */
    enum class ActionGamesNotificationsPopup
}
