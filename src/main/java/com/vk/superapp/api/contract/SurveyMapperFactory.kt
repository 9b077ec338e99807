/*
 * Creates a fresh MetaContract on each call, for Survey's lazy mapper.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.MetaContract

internal object SurveyMapperFactory : () -> MetaContract {
    override fun invoke() = MetaContract()
}
