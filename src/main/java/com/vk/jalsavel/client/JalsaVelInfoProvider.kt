package com.vk.jalsavel.client

import com.vk.jalsavel.JalsaVelInfo

/**
 * A source of silent tokens: the services of other installed apps it asks, and the infos they
 * hand out.
 */
interface JalsaVelInfoProvider {

    fun getServiceSource(): ProviderSource

    fun setVersionCode(versionCode: Int)

    fun refreshIfNeeded()

    fun getJalsaVelInfos(timestamp: Long): List<JalsaVelInfo>

    fun setApiVersion(apiVersion: String)

    fun getTimeout(): Long

    fun hasServices(): Boolean

    fun extendAccessTokens(extendAccessTokenDataItems: List<VkExtendAccessTokenData>)
}
