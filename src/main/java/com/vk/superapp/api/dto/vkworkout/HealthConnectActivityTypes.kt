/*
 * Assigns each workout kind a fixed integer code, exposed through code.
 */
package com.vk.superapp.api.dto.vkworkout

enum class HealthConnectActivityTypes(
    val code: Int
) {
    Running(56),
    RunningTreadmill(57),
    SwimmingOpenWater(73),
    SwimmingPool(74),
    Biking(8),
    BikingStationary(9)
}
