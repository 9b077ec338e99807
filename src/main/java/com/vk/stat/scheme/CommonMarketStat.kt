package com.vk.stat.scheme

/**
 * Shared market types of the analytics scheme, carried as fields of the market payloads.
 */
class CommonMarketStat private constructor() {

    /** The media of a market item that was played. */
    class TypeMedia

    /** The content a market transition led from. */
    class TypeMarketContextContent
}
