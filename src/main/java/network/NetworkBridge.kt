package network

import location.LocationBridge

/**
 * The kit's own location bridge; [kind] is the bridge's kind in the kit's factory.
 */
class NetworkBridge(val kind: Int) : LocationBridge
