package location

/**
 * The device location the host app shares with mini apps.
 */
interface LocationBridge
