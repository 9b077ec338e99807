/*
 * Builds a ContractWrapper around a fresh ContractInfo on every call; App's constructor passes it
 * to lazy.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.ContractInfo
import com.vk.superapp.api.contract.mappers.ContractWrapper

internal object AppsListMapperFactory : () -> ContractWrapper {
    override fun invoke(): ContractWrapper = ContractWrapper(ContractInfo())
}
