package di

import bridges.SuperappBridges

/**
 * The kit's bridges under the names the banner view reads them by: the host's look, its image
 * loader and its screens' router.
 */
object ServiceLocator {
    val uiDesignProvider get() = SuperappBridges.uiDesignBridge

    val imageLoader get() = SuperappBridges.imageBridge

    val uiRouter get() = SuperappBridges.uiRouterBridge
}
