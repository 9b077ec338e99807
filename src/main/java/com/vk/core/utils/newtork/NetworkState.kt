/*
 * Immutable snapshot of a connection: its id, transport set, subtype, reachability flag and
 * metadata. It also has a network type that is worked out lazily. Equality and hashing cover only
 * the five constructor fields.
 */
package com.vk.core.utils.newtork

class NetworkState(
    val id: String,
    val transports: Set<Int>,
    val subtypeId: Int,
    val hasNetwork: Boolean,
    val meta: Meta
) {
    /**
     * Computed once, on first access. It takes the first transport, in the set's iteration order,
     * that is in KNOWN_TRANSPORTS, or -1 if none is. It then returns the first SPECIFIC_TYPES
     * entry that matches, or UNKNOWN. For example, with transports {7, 0} where only 0 is known,
     * the target becomes 0 and the entry is chosen by subtypeId.
     */
    val type by lazy {
        if (transports.isEmpty()) {
            NetworkType.UNKNOWN
        } else {
            val targetTransport = transports.firstOrNull { NetworkType.KNOWN_TRANSPORTS.contains(it) } ?: -1

            NetworkType.SPECIFIC_TYPES.firstOrNull {
                // cellular transport is matched by its subtype
                if (targetTransport == 0) {
                    it.type(subtypeId)
                } else {
                    // When no transport is known, each entry is still tested against -1.
                    it.transport(targetTransport)
                }
            } ?: NetworkType.UNKNOWN
        }
    }

    override fun toString(): String {
        return "NetworkState(id=$id, transports=$transports, subtypeId=$subtypeId, hasNetwork=$hasNetwork, meta=$meta)"
    }

    /**
     * The lazy type is not compared because it is derived from transports and subtypeId.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is NetworkState) return false

        if (id != o.id) return false
        if (transports != o.transports) return false
        if (subtypeId != o.subtypeId) return false
        if (hasNetwork != o.hasNetwork) return false
        if (meta != o.meta) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + transports.hashCode()
        result = 31 * result + subtypeId
        result = 31 * result + hasNetwork.hashCode()
        result = 31 * result + meta.hashCode()
        return result
    }

    /**
     * Secondary attributes; equality and hashing use all three fields.
     */
    class Meta(
        val backgroundStatus: Int,
        val isRoaming: Boolean,
        val isMetered: Boolean
    ) {
        companion object {
            val DEFAULT = Meta(
                isRoaming = false,
                isMetered = false,
                backgroundStatus = -1
            )
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Meta) return false

            if (isRoaming != o.isRoaming) return false
            if (isMetered != o.isMetered) return false
            if (backgroundStatus != o.backgroundStatus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isRoaming.hashCode()
            result = 31 * result + isMetered.hashCode()
            result = 31 * result + backgroundStatus
            return result
        }

        override fun toString(): String {
            return "Meta(isRoaming=$isRoaming, isMetered=$isMetered, backgroundStatus=$backgroundStatus)"
        }
    }

    companion object {
        @JvmField
        val defaultState: Lazy<NetworkState> = lazy {
            NetworkState(
                id = "",
                transports = NetworkType.DEFAULT_TRANSPORTS.value,
                subtypeId = -1,
                hasNetwork = false,
                meta = NetworkState.Meta.DEFAULT
            )
        }
    }
}
