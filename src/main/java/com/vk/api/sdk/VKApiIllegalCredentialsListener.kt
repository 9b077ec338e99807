package com.vk.api.sdk

/**
 * Listens for API calls refused for illegal credentials; the kit config gives the API manager one
 * ([VKApiManager.illegalCredentialsListener]).
 */
interface VKApiIllegalCredentialsListener
