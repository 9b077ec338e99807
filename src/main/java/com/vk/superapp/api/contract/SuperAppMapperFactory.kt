/*
 * Creates a fresh ContractInfo on each call, for SuperApp's lazy mapper.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.ContractInfo

internal object SuperAppMapperFactory : () -> ContractInfo {
    override fun invoke() = ContractInfo()
}
