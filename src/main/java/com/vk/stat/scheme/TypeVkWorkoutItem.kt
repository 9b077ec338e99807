package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Action payload. Both parts are optional, so either, both or neither may be present.
 */
data class TypeVkWorkoutItem(
    @JsonKey("vk_sync_workouts_item")
    val vkSyncWorkoutsItem: VkSyncWorkoutsItem? = null,
    @JsonKey("device_info_item")
    val deviceInfoItem: DeviceInfoItem? = null
) : SchemeStat.TypeAction.ActionSupertype
