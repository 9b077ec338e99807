package com.vk.superapp.api.contract

/**
 * @param code Название пикселя.
 * @param httpRef HTTP-referer данного события, если известен.
 * @param appId Идентификатор приложения, на котором происходит событие.
 */
public data class BasePixelParams(
    val code: String,
    val httpRef: String?,
    val appId: Long?
)
