package com.vk.superapp.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.my.tracker.MyTracker
import com.my.tracker.miniapps.MiniAppEventBuilder.newEventBuilder
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.isValid

import com.vk.superapp.bridges.SuperappAnalyticsBridge
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import schedulers.RxSchedulers

/**
 * MyTracker analytics implementation for the superapp SDK.
 * Provides tracking functionality for user events and mini app interactions.
 */
public class MyTrackerAnalytics(
    private val config: MyTrackerAnalyticsConfig
) : SuperappAnalyticsBridge {

    /**
     * Assigned only in initialize. trackEvent and trackEventWithParams read it, so calling them
     * before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Application

    /**
     * Tracks user registration event for analytics purposes.
     */
    override fun trackRegistration(userId: UserId) {
        // Only the prefixed event name is sent here. userId is not attached to the event.
        trackEvent("Registration")
    }

    /**
     * Tracks user login event for analytics purposes.
     */
    override fun trackLogin(userId: UserId) {
        trackEvent("Login")
    }

    /**
     * Tracks application open event for analytics purposes.
     */
    override fun trackOpen(appId: Long, userId: UserId, queryParams: String) {
        MyTracker.trackMiniAppEvent(
            newEventBuilder(appId.toString(), userId.value.toString()).openEvent(queryParams).build()
        )
    }

    /**
     * Tracks custom analytics events with detailed parameters.
     */
    override fun trackEventWithParams(eventName: String?, params: LinkedHashMap<String, String>) {
        // The config prefix is prepended to the name. With the default "SAK_", "Login" becomes
        // "SAK_Login". A null eventName appears as the text "null" after the prefix.
        val eventNameWithPrefix = "${config.eventsNamePrefix}${eventName}"
        // This writes into the caller's map. Any existing "pkg" entry is overwritten with the
        // application package name.
        params["pkg"] = context.packageName
        MyTracker.trackEvent(eventNameWithPrefix, params)
    }

    override fun trackEvent(eventName: String?) {
        trackEventWithParams(eventName, linkedMapOf())
    }

    /**
     * Tracks mini app registration event.
     */
    override fun trackRegistrationEvent(appId: Long, userId: UserId, customUserId: String?) {
        val miniAppEventBuilder = newEventBuilder(
            appId.toString(),
            userId.value.toString()
        ).registrationEvent()
        // A custom user ID is attached only when one is given. Otherwise the event carries just
        // appId and userId.
        val event = if (customUserId != null) miniAppEventBuilder.withCustomUserId(customUserId) else miniAppEventBuilder
        MyTracker.trackMiniAppEvent(event.build())
    }

    /**
     * Tracks user login event for a mini app.
     */
    override fun trackLoginEvent(appId: Long, userId: UserId, customUserId: String?) {
        val miniAppEventBuilder = newEventBuilder(
            appId.toString(),
            userId.toString()
        ).loginEvent()
        val event = if (customUserId != null) miniAppEventBuilder.withCustomUserId(customUserId) else miniAppEventBuilder
        MyTracker.trackMiniAppEvent(event.build())
    }

    /**
     * Tracks mini app close event.
     */
    override fun trackClose(appId: Long, userId: UserId) {
        MyTracker.trackMiniAppEvent(
            newEventBuilder(
                appId.toString(),
                userId.value.toString()
            ).closeEvent().build()
        )
    }

    /**
     * Dialog clicks are not tracked by MyTracker.
     */
    override fun trackDialogClick(appId: Long, click: SuperappAnalyticsBridge.DialogActionClick) {}

    /**
     * Broken methods of a mini app are not tracked by MyTracker.
     */
    override fun trackBrokenMethods(appId: Long, brokenMethods: Set<String>) {}

    /**
     * Tracks custom events with additional parameters.
     */
    override fun trackCustomEvent(
        appId: Long,
        userId: UserId,
        customUserId: String?,
        eventName: String?,
        eventParams: HashMap<String, String>?
    ) {
        val miniAppEventBuilder = newEventBuilder(
            appId.toString(),
            userId.value.toString()
        ).customEvent(eventName)
        val builder = if (customUserId != null) miniAppEventBuilder.withCustomUserId(customUserId) else miniAppEventBuilder
        // Event parameters are attached only when non-null. An empty map is still attached.
        val eventWithParams = if (eventParams != null) builder.withEventParams(eventParams) else builder
        MyTracker.trackMiniAppEvent(eventWithParams.build())
    }

    /**
     * Returns the instance ID used by the analytics service.
     */
    override fun getInstanceId(context: Context): Single<String> {
        // The lookup is wrapped in InstanceIdCallable and subscribed on RxSchedulers.io.
        return SingleFromCallable(InstanceIdCallable(context)).subscribeOn(RxSchedulers.io)
    }


    override fun trackCache(
        appId: Long,
        cacheHitMap: LinkedHashMap<String, String>,
        cacheMissMap: LinkedHashMap<String, String>,
        usedMethodsCounting: Boolean
    ) = Unit


    /**
     * Initializes the analytics service with application context.
     */
    override fun initialize(app: Application) {
        // If shouldInitialize is true, trackerId must be non-null, or the !! throws
        // NullPointerException. When it is false, the tracker is expected to be initialized
        // elsewhere.
        if (config.shouldInitialize)
            MyTracker.initTracker(config.trackerId!!, app)
        // context must be set before trackEvent below, because trackEventWithParams reads
        // context.packageName. The "initialize" event is sent whether or not initTracker ran.
        context = app
        trackEvent("initialize")
    }

    /**
     * Updates the user ID in analytics tracking.
     */
    override fun updateUserId(bundle: Bundle) {
        // Nothing changes if the bundle lacks a "USER_ID" parcelable or the ID is not valid.
        bundle.getParcelable<UserId?>("USER_ID")?.takeIf { it.isValid }?.let { userId ->
            val vkId = userId.toString()
            val myTrackerParams = MyTracker.getTrackerParams()
            val customUserIds = myTrackerParams.customUserIds
            if (customUserIds != null) {
                // Merging through a set keeps existing IDs and stops repeated calls from adding
                // the same vkId twice.
                myTrackerParams.customUserIds = (customUserIds.toSet() + vkId).toTypedArray()
            } else {
                myTrackerParams.customUserIds = arrayOf(vkId)
            }
            myTrackerParams.vkId = vkId
        }
    }

    override fun setUserId(userId: UserId) {
        MyTracker.getTrackerParams().vkId = userId.toString()
    }

    override fun trackMenuClick(
        usedMethodsCounting: Boolean,
        appId: Long,
        actionMenuClick: SuperappAnalyticsBridge.ActionMenuClick
    ) {
        // NOOP
    }

    override fun trackActionMenuClick(ref: String?, trackCode: String?, actionMenuClick: SuperappAnalyticsBridge.ActionMenuClick) {
        // NOOP
    }

    override fun trackGamesNotification(
        usedMethodsCounting: Boolean,
        appId: Long,
        notificationAction: SuperappAnalyticsBridge.ActionGamesNotificationsPopup
    ) {
        // NOOP
    }
}
