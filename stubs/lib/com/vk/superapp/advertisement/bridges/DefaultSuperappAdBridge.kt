package com.vk.superapp.advertisement.bridges

import com.vk.superapp.bridges.AdBridge

/**
 * Stand-in of the kit's advertising module's ad bridge: the app is built without that module, so
 * making one fails as it does when the module's classes are absent, and the kit falls back to its
 * no-op ad bridge.
 */
class DefaultSuperappAdBridge(config: Any?, kind: Int, listener: Any?) : AdBridge {
    init {
        throw UnsupportedOperationException("The advertising module is not part of this app")
    }

    override val delegate: Any? = null
}
