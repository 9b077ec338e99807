package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.ContractInfo
import com.vk.superapp.api.contract.mappers.ContractPair
import com.vk.superapp.api.contract.mappers.ContractRequest
import com.vk.superapp.api.contract.mappers.EmailMapper
import support.ApiMapper

/**
 * Each mapper is built on first access, and each instance holds its own copy.
 */
class GeneratedSuperappApi {
    class Birthday {
        val mapper = lazy { ContractPair(ContractInfo(), ApiMapper(14)) }
    }

    class Database {
        val mapper = lazy { ContractRequest() }
    }

    class Email {
        val mapper = lazy { EmailMapper() }
    }
}
