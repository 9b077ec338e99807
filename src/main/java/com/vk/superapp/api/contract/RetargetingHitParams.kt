package com.vk.superapp.api.contract

/**
 * @param baseParams Параметры хита
 * @param event Тип ремаркетингового события.
 * @param targetGroupId Идентификатор сообщества.
 * @param priceListId Идентификатор прайс-листа в ретаргетинге.
 * @param productsEvent Суть события.
 * @param productsParams Дополнительные данные ретаргетинга.
 */
public data class RetargetingHitParams(
    val baseParams: BasePixelParams,
    val event: String,
    val targetGroupId: Long?,
    val priceListId: Long?,
    val productsEvent: String?,
    val productsParams: String?
)
