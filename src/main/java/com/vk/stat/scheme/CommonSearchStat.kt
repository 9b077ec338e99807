package com.vk.stat.scheme

/**
 * Shared search types of the analytics scheme, carried as fields of the search payloads.
 */
class CommonSearchStat private constructor() {

    /** What was done in a search. */
    class TypeSearchAction

    /** What a click on a local search result did. */
    class TypeSearchClickActionItem

    /** The block of the local search a result was in. */
    class TypeSearchLocalBlockItem

    /** The service a local search result belongs to. */
    class TypeSearchLocalServiceItem
}
