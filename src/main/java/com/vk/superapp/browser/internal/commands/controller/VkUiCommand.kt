package com.vk.superapp.browser.internal.commands.controller

/**
 * The page requests a browser screen answers through a command of its own ([VkUiCommandsController]).
 */
enum class VkUiCommand {
    ALLOW_MESSAGES_FROM_GROUP,
    CONTACTS,
    COPY_TEXT,
    EMAIL,
    GEO,
    GET_HEALTH_CONNECT_INFO,
    GET_STEPS,
    GET_STEPS_PERMISSIONS,
    GET_STEPS_STAT,
    JOIN_GROUP,
    KEEP_SCREEN_ON,
    LEAVE_GROUP,
    PHONE,
    SET_NFT_AVATAR,
    SET_VK_RUN_TARGET_NOTIFICATION,
    SHOW_COMMUNITY_WIDGET_PREVIEW_BOX,
    SHOW_LINK_CARD_BOX,
    SHOW_NFT_GOOD_BOX,
    SHOW_NFT_OTP_BOX,
    SHOW_NFT_PAYMENT_BOX,
    START_STEPS_SYNC,
    START_WORKOUTS_SYNC,
    STOP_STEPS_SYNC,
    STOP_WORKOUTS_SYNC,
    STORAGE_GET,
    STORAGE_GET_KEYS,
    STORAGE_SET
}
