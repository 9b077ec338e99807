/*
 * Action payload that groups an optional workout-sync record with optional device information,
 * each under its own JSON key.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeVkWorkoutItem(
    @SerializedName("vk_sync_workouts_item")
    val vkSyncWorkoutsItem: VkSyncWorkoutsItem? = null,
    @SerializedName("device_info_item")
    val deviceInfoItem: DeviceInfoItem? = null
) : SchemeStat.TypeAction.ActionSupertype
