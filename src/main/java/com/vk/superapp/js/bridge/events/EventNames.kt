package com.vk.superapp.js.bridge.events

/**
 * The bridge methods whose replies are built as typed messages (VKWebApp<name>Result/Failed).
 */
enum class EventNames {
    AddToCommunity,
    AddToFavorites,
    AddToHomeScreen,
    AllowMessagesFromGroup
}
