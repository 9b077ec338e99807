package com.vk.superapp.api.dto.app

/** Turns a search reply's found ids into list entries. */
object AppListMapper {

    /** One entry per id, in the reply's order, no more than [total] of them (all when no total is given). */
    fun mapApps(ids: List<Int>, total: Int?): List<FoundApp> = ids.take(total ?: ids.size).map { FoundApp(it) }
}
