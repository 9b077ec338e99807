/*
 * Builds one debug stats event per query round, holding the provider count, the total entries
 * received, the joined exception texts and the device id, and sends it. For example, one provider
 * returning 3 entries and one failing give services_count 2, received_users_count 3 and error_info
 * "null; <exception>".
 */
package com.vk.jalsavel.client

import com.vk.stat.sak.model.DebugStatsEventKey
import com.vk.stat.sak.scheme.DebugStatsEvent
import com.vk.superapp.api.core.SuperappApiCore
import org.json.JSONObject
import stats.StatsEventSender

internal object JalsaVelStats {

    internal fun reportStats(services: ArrayList<JalsaVelInfoProviderImpl.JalsaVelResult>) {
        val services_count = services.size
        var received_users_count = 0
        for (service in services) {
            received_users_count += service.infoItems.size
        }
        // Successful results have a null exception, which toString renders as "null".
        val error_info = services.joinToString("; ", transform = { it.exception.toString() })
        val json = JSONObject()
            .put("services_count", services_count)
            .put("received_users_count", received_users_count)
            .put("error_info", error_info)
            .put("device_id", SuperappApiCore.deviceId)
        StatsEventSender(
            DebugStatsEvent(6, DebugStatsEventKey.SUPERAPPKIT_SILENT_AUTH.eventName, null, json.toString())
        ).send()
    }
}
