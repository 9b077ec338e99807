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
            shortInfos(it).first()
        }.apply { addLong(groupId, "group_id") })

        /** The groups [groupIds] as a page's group info request shows them (groups.getById). */
        fun getShortInfo(groupIds: List<Long>): io.reactivex.rxjava3.core.Observable<List<web.group.WebGroupShortInfo>> =
            call(com.vk.superapp.bridges.JsonApiRequest("groups.getById") { shortInfos(it) }.apply { addList("group_ids", groupIds) })

        /** groups.getById's reply, an object whose "groups" lists them, read through the groups mapping. */
        private fun shortInfos(json: org.json.JSONObject): List<web.group.WebGroupShortInfo> =
            com.vk.auth.ui.password.askpassword.MappingFunction<groups.dto.GroupsGetByIdObjectResponseDto, List<web.group.WebGroupShortInfo>>(this, 2)(
                com.vk.superapp.api.generated.GsonHolder.gson.fromJson(json.getJSONObject("response").toString(), groups.dto.GroupsGetByIdObjectResponseDto::class.java)
            )

        /** Leaves group [groupId] (groups.leave); true once the API has taken it. */
        fun leaveGroupAsync(groupId: Long): io.reactivex.rxjava3.core.Observable<Boolean> =
            call(com.vk.superapp.bridges.JsonApiRequest("groups.leave") { it.optInt("response") == 1 }.apply { addLong(groupId, "group_id") })

        /** Whether user [userId] is in group [groupId] (groups.isMember). */
        fun checkMembership(groupId: Long, userId: Long): io.reactivex.rxjava3.core.Observable<Boolean> =
            call(com.vk.superapp.bridges.JsonApiRequest("groups.isMember") { it.optInt("response") == 1 }.apply { addLong(groupId, "group_id"); addLong(userId, "user_id") })

        /** The name and id of group [groupId], as a join or widget request shows it: [leaveGroup]'s info. */
        fun getGroupInfo(groupId: Long): io.reactivex.rxjava3.core.Observable<web.group.WebGroupInfo> = leaveGroup(groupId).map { it.info }

        /**
         * Lets group [groupId] message the user for [intents] (groups.allowMessagesFromGroup, with the page's
         * [key] when given); [appId] is the asking app. True once the API has taken it.
         */
        fun allowMessagesFromGroup(appId: Long, groupId: Long, intents: List<String>, key: String?): io.reactivex.rxjava3.core.Observable<Boolean> =
            call(com.vk.superapp.bridges.JsonApiRequest("groups.allowMessagesFromGroup") { it.optInt("response") == 1 }.apply {
                addLong(groupId, "group_id"); addLong(appId, "app_id"); addList("intents", intents); putParam("key", key)
            })

        private fun <T : Any> call(request: com.vk.superapp.api.internal.ApiRequest<T>): io.reactivex.rxjava3.core.Observable<T> =
            com.vk.superapp.bridges.callOffMain(manager, request)
    }

    /** The messages method group. */
    class Messages(private val manager: () -> com.vk.api.sdk.VKApiManager = com.vk.superapp.api.core.SuperappApiCore::getApiManager) {
        /** Whether group [groupId] may message the user, and which of the asked intents it may. */
        class Allowed(val isAllowed: Boolean, val intents: List<com.vk.superapp.api.dto.app.AppIntent>)

        /**
         * Asks whether group [groupId] may message user [userId] for [intents] (messages.isMessagesFromGroupAllowed:
         * "is_allowed" 1/0 and the names of the allowed "intents").
         */
        fun isMessagesFromGroupAllowed(groupId: Long, userId: com.vk.dto.common.id.UserId, intents: List<com.vk.superapp.api.dto.app.AppIntent>): io.reactivex.rxjava3.core.Observable<Allowed> =
            com.vk.superapp.bridges.callOffMain(manager, com.vk.superapp.bridges.JsonApiRequest("messages.isMessagesFromGroupAllowed") {
                val response = it.getJSONObject("response")
                val allowed = response.optJSONArray("intents")?.let { array -> app.util.CompatHelpers.toStringList(array) }.orEmpty()
                Allowed(response.optInt("is_allowed") == 1, intents.filter { intent -> intent.name in allowed })
            }.apply {
                addLong(groupId, "group_id"); addLong(userId.value, "user_id")
                if (intents.isNotEmpty()) addList("intents", intents.map { it.name })
                intents.firstNotNullOfOrNull { it.subscribeIds }?.let { addList("subscribe_ids", it) }
            })
    }
}
