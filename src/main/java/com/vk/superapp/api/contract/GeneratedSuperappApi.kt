package com.vk.superapp.api.contract

import auth.AuthCheckAccessResponseDto
import auth.model.CheckAccessResponse
import com.vk.superapp.api.contract.mappers.AccountSettingsMapper
import com.vk.superapp.api.contract.mappers.ContractInfo
import com.vk.superapp.api.contract.mappers.ContractPair
import com.vk.superapp.api.contract.mappers.ContractRequest
import com.vk.superapp.api.contract.mappers.EmailMapper
import support.ApiMapper

/**
 * Each mapper is built on first access, and each instance holds its own copy.
 */
class GeneratedSuperappApi {
    open class Account {
        val settingsMapper = lazy { AccountSettingsMapper() }

        /** auth.checkAccess's reply as the granted access. */
        object AccountMapper : (AuthCheckAccessResponseDto) -> CheckAccessResponse {
            override fun invoke(dto: AuthCheckAccessResponseDto) = CheckAccessResponse(dto.token)
        }
    }

    class Birthday {
        val mapper = lazy { ContractPair(ContractInfo(), ApiMapper(14)) }
    }

    class Database {
        val mapper = lazy { ContractRequest() }
    }

    class Email {
        val mapper = lazy { EmailMapper() }
    }

    /** The groups method group (groups.join's reply is mapped by [IsOkResponseMapper]). */
    class Group
}
