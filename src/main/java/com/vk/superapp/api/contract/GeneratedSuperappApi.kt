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
    class Group(private val manager: () -> com.vk.api.sdk.VKApiManager = com.vk.superapp.api.core.SuperappApiCore::getApiManager) {
        /**
         * The group [groupId] as a mini app's leave request shows it (groups.getById; the info's
         * timestamp holds the group id), asked off the main thread and heard on the main thread.
         */
        fun leaveGroup(groupId: Long): io.reactivex.rxjava3.core.Observable<web.group.WebGroupShortInfo> = call(com.vk.superapp.bridges.JsonApiRequest("groups.getById") {
            shortInfo(it.getJSONObject("response"))
        }.apply { addLong(groupId, "group_id") })

        /** The groups [groupIds] as a page's group info request shows them (groups.getById, a list). */
        fun getShortInfo(groupIds: List<Long>): io.reactivex.rxjava3.core.Observable<List<web.group.WebGroupShortInfo>> =
            call(com.vk.superapp.bridges.JsonApiRequest("groups.getById") {
                val array = it.getJSONArray("response")
                List(array.length()) { index -> shortInfo(array.getJSONObject(index)) }
            }.apply { addList("group_ids", groupIds) })

        private fun shortInfo(json: org.json.JSONObject) =
            web.group.WebGroupShortInfo(
                web.group.WebGroupInfo(json.optInt("count"), json.getString("name"), json.optString("description"), json.getLong("id")),
                json.optString("screen_name"), json.optInt("is_closed"), json.optString("type"), json.optInt("is_member"),
                json.optString("description"), json.optInt("members_count"),
                com.vk.superapp.api.dto.app.WebImage(listOf(com.vk.superapp.api.dto.app.WebImageSize(json.optString("photo_200"), 200, 200)))
            )

        /** Leaves group [groupId] (groups.leave); true once the API has taken it. */
        fun leaveGroupAsync(groupId: Long): io.reactivex.rxjava3.core.Observable<Boolean> =
            call(com.vk.superapp.bridges.JsonApiRequest("groups.leave") { it.optInt("response") == 1 }.apply { addLong(groupId, "group_id") })

        /** Whether user [userId] is in group [groupId] (groups.isMember). */
        fun checkMembership(groupId: Long, userId: Long): io.reactivex.rxjava3.core.Observable<Boolean> =
            call(com.vk.superapp.bridges.JsonApiRequest("groups.isMember") { it.optInt("response") == 1 }.apply { addLong(groupId, "group_id"); addLong(userId, "user_id") })

        /** The name and id of group [groupId], as a join or widget request shows it: [leaveGroup]'s info. */
        fun getGroupInfo(groupId: Long): io.reactivex.rxjava3.core.Observable<web.group.WebGroupInfo> = leaveGroup(groupId).map { it.info }

        private fun <T : Any> call(request: com.vk.superapp.api.internal.ApiRequest<T>): io.reactivex.rxjava3.core.Observable<T> =
            com.vk.superapp.bridges.callOffMain(manager, request)
    }
}
