package com.vk.stat.scheme

/**
 * Market part of the analytics scheme. Its types are only carried as fields of the market
 * payloads; no caller reads a member of them.
 */
class MobileOfficialAppsMarketStat private constructor() {

    /** The kind of item a market transition was referred from. */
    class ReferrerItemType {
        class ReferrerItemTypeAdapter : SchemeTypeAdapter<ReferrerItemType>(ReferrerItemType::class.java)
    }

    /** Why a market item was hidden or blocked. */
    class TypeBlockReason
}
