package com.vk.superapp.browser.internal.bridges

/**
 * Events the client sends to a mini app's page on its own, not as a method's reply, under their
 * bridge names.
 */
enum class JsApiEvent(val eventName: String) {
    ACCELEROMETER_CHANGED("VKWebAppAccelerometerChanged"),
    ARTICLE_CLOSED("VKWebAppArticleClosed"),
    CONTACTS_CLOSED("VKWebAppContactsClosed"),
    DEVICE_MOTION_CHANGED("VKWebAppDeviceMotionChanged"),
    FAVORITE_RESULT("VKWebAppAddToFavoritesResult"),
    GYROSCOPE_CHANGED("VKWebAppGyroscopeChanged"),
    LIBVERIFY_CHANGE_STATE("VKWebAppLibverifyChangeState"),
    PERMISSION_GRANTED("VKWebAppPermissionsChanged"),
    SURVEY("VKWebAppSurvey"),
    UPDATE_INFO("VKWebAppUpdateInfo")
}
