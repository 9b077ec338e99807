package com.vk.superapp.base.js.bridge

/**
 * An error reported to the page: its type and the object describing it (BridgeErrorSerializer
 * writes them as error_type and error_data).
 */
class BridgeError(
    val errorType: String,
    val errorData: Any,
)
