package com.vk.api.sdk.auth

/**
 * Access scopes a sign-in may ask for; the app asks for none by name.
 */
enum class VKScope
