package com.vk.superapp.base.js.bridge

import io.reactivex.rxjava3.core.Observable

/**
 * Asks for and remembers the permissions a mini app holds on the user's data.
 */
interface VkUiPermissionsHandler {

    /** Asks the API to grant [permission] to the app; true once granted. */
    fun checkPermission(permission: Permissions): Observable<Boolean>

    /** The user's data a mini app may be granted, by the key the API names it with. */
    enum class Permissions(val key: String) {
        EMAIL("email"),
        PHONE("phone_number"),
        GEO("geo_data")
    }
}
