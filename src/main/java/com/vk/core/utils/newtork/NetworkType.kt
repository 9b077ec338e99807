package com.vk.core.utils.newtork

import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * The kind of network: a transport, or for cellular networks the generation of its subtype.
 */
enum class NetworkType(private val transportId: Int, private val subtypes: Set<Int> = emptySet()) {
    WIFI(NetworkCapabilities.TRANSPORT_WIFI),
    ETHERNET(NetworkCapabilities.TRANSPORT_ETHERNET),
    BLUETOOTH(NetworkCapabilities.TRANSPORT_BLUETOOTH),
    VPN(NetworkCapabilities.TRANSPORT_VPN),
    MOBILE_2G(
        NetworkCapabilities.TRANSPORT_CELLULAR,
        setOf(
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM,
        )
    ),
    MOBILE_3G(
        NetworkCapabilities.TRANSPORT_CELLULAR,
        setOf(
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
        )
    ),
    MOBILE_4G(NetworkCapabilities.TRANSPORT_CELLULAR, setOf(TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN)),
    MOBILE_5G(NetworkCapabilities.TRANSPORT_CELLULAR, setOf(TelephonyManager.NETWORK_TYPE_NR)),
    UNKNOWN(-1);

    /** A cellular type matches its subtypes. */
    fun type(subtypeId: Int): Boolean = transportId == NetworkCapabilities.TRANSPORT_CELLULAR && subtypeId in subtypes

    /** A non-cellular type matches its transport. */
    fun transport(transport: Int): Boolean = transportId == transport && subtypes.isEmpty()

    companion object {
        @JvmField
        val KNOWN_TRANSPORTS: Set<Int> = entries.mapTo(HashSet()) { it.transportId } - UNKNOWN.transportId

        @JvmField
        val SPECIFIC_TYPES: List<NetworkType> = entries - UNKNOWN

        /** The transports of a state nothing is known about yet. */
        @JvmField
        val DEFAULT_TRANSPORTS: Lazy<Set<Int>> = lazy { emptySet<Int>() }
    }
}
