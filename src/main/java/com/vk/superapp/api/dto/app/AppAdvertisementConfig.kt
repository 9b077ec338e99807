/*
 * Holds no state: every instance equals every other, hashCode is built only from constants, and
 * toString prints fixed text.
 */
package com.vk.superapp.api.dto.app

class AppAdvertisementConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppAdvertisementConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // id, sign, signTimestamp, mobwebInterstitialConfig and testMode, all at their default values
        var result = 0.hashCode()
        // Only constant terms go in, so every instance gets the same hash, as equals requires for
        // objects it treats as equal.
        result = 31 * result + 0
        result = 31 * result + 0.hashCode()
        result = 31 * result + 0
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is a literal, so it is the same for every instance.
        return "AppAdvertisementConfig(" +
                "id=0, " +
                "sign=null, " +
                "signTimestamp=0, " +
                "mobwebInterstitialConfig=null, " +
                "testMode=false" +
                ")"
    }

    class MobwebInterstitialConfig {
        // Always fails with a NullPointerException.
        override fun hashCode(): Int = throw NullPointerException()
    }

}
