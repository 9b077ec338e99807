package com.vk.superapp.api.contract

/**
 * @param baseParams Параметры хита
 * @param conversionEvent Суть события.
 * @param conversionValue Значение события.
 */
public data class ConversionHitParams(
    val baseParams: BasePixelParams,
    val conversionEvent: String?,
    val conversionValue: Float?
)
