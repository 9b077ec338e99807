/*
 * Supplies a new AppsMapper on each call; App passes it to lazy.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.AppsMapper

internal object AppMapperFactory : () -> AppsMapper {
    override fun invoke(): AppsMapper = AppsMapper()
}
