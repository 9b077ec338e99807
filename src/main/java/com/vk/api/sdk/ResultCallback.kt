package com.vk.api.sdk

/**
 * The caller's callback for a result of type [T], as the kit's success and error callbacks
 * (SuperappKitSuccessCallback, SuperappKitErrorCallback) hold it.
 */
interface ResultCallback<T>
