/*
 * Turns the entries gathered from all provider apps into one list with at most one entry per user.
 * Entries are grouped by packageName, and each group becomes its highest-ranked entry, carrying
 * snapshots of every entry in the group. The results are then sorted best-first, and a per-user
 * key drops later duplicates.
 */
package com.vk.jalsavel.client

import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.isReal
import com.vk.jalsavel.JalsaVelInfo
import com.vk.jalsavel.JalsaVelInfoSnapshot
import kotlin.math.abs

object JalsaVelInfoMerger {

    class PrimaryInfoComparator : Comparator<JalsaVelInfo> {

        /**
         * Ranks by weight first; on equal weight, an entry with a non-empty packageName ranks
         * above one with an empty packageName (for weights 2 and 2 with packages "a" and empty,
         * "a" wins).
         */
        override fun compare(lhs: JalsaVelInfo, rhs: JalsaVelInfo): Int {
            val comp1: Int = Integer.compare(lhs.weight, rhs.weight)
            return if (comp1 == 0) {
                java.lang.Boolean.valueOf(lhs.packageName != "")
                    .compareTo(rhs.packageName != "")
            } else comp1
        }
    }

    fun mergeAndDeduplicate(items: ArrayList<JalsaVelInfo>): ArrayList<JalsaVelInfo> {

        val groupByPackage = items.groupBy { it.packageName }.toMutableMap()
        val primaryItems = arrayListOf<JalsaVelInfo>()
        // Entries with an empty packageName are not merged and pass through one by one.
        groupByPackage.remove("")?.let {
            primaryItems.addAll(it)
        }
        groupByPackage.forEach {
            val packageItems = it.value
            val snapshots = packageItems.map { info ->
                JalsaVelInfoSnapshot(
                    info.userId,
                    info.uuid,
                    info.userHash,
                    info.expireTime,
                    info.weight,
                    info.extras
                )
            }
            val primaryItem = packageItems.maxWithOrNull(PrimaryInfoComparator())
            primaryItem?.copy(snapshots = snapshots)?.let {
                primaryItems.add(it)
            }
        }

        // Highest priority first, so deduplication below keeps the best entry per user
        val sortedItems = primaryItems.sortedWith(PrimaryInfoComparator())
            .reversed()

        val keys = mutableSetOf<Long>()
        val resultList = sortedItems.filter {
            val userId: UserId = it.userId
            // A real user id is its own key. Any other entry gets a non-positive hash of its four
            // service fields, so two such entries collapse only when those hashes match.
            val key = if (userId.isReal()) {
                userId.value
            } else {
                (-abs((it.serviceName + it.appSha + it.token + it.providerAppId).hashCode())).toLong()
            }
            // add returns false for a key already seen, so only the first, highest-ranked entry
            // per key survives the filter.
            keys.add(key)
        }

        return ArrayList(resultList)
    }
}
