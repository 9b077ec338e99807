/*
 * Wraps users.get in two Rx calls that differ in the fields they request and in how they handle
 * results. getUsers filters its ids and returns the parsed JSON. getUserProfiles sends its ids
 * unchanged and maps the result through the lazily built UserFullMapper.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.ApiRequest
import commonparsing.CommonResponseParser
import io.reactivex.rxjava3.core.Observable
import requests.toApiCommand

class Users {

    val mapper = lazy(UsersMapperFactory)

    /**
     * Returns the reply as it came (its "response" list of users) without passing it through
     * mapper, unlike getUserProfiles.
     */
    fun getUsers(
        ids: List<Long>
    ): Observable<org.json.JSONObject> {
        val fields = listOf(
            UsersFieldsDto.CITY,
            UsersFieldsDto.SEX,
            UsersFieldsDto.COUNTRY,
            UsersFieldsDto.PHOTO_100,
            UsersFieldsDto.PHOTO_200,
            UsersFieldsDto.PHOTO_BASE,
            UsersFieldsDto.TIMEZONE,
            UsersFieldsDto.BDATE,
            UsersFieldsDto.PHOTO_MAX_ORIG,
            UsersFieldsDto.BDATE_VISIBILITY
        )

        // Zero ids are dropped, and if none remain, user_ids is not sent at all. For example, [0,
        // 5] sends user 5, while [0] sends no user_ids.
        val userIds = ids.filter { it != 0L }.map(::UserId).takeIf { it.isNotEmpty() }
        val request = ApiRequest("users.get") { org.json.JSONObject(com.google.gson.JsonParser.parseReader(it).toString()) }
        if (userIds != null) {
            request.addParam("user_ids", userIds)
        }
        // The fields go as one comma-separated "fields" parameter, built from each enum entry's
        // value.
        request.addCommaSeparated(fields.map { it.value }, "fields")
        return toApiCommand(request).toObservable(null)
    }

    fun getUserProfiles(
        ids: List<UserId>
    ): Observable<*> {
        val fields = listOf(
            UsersFieldsDto.FIRST_NAME_NOM,
            UsersFieldsDto.LAST_NAME_NOM,
            UsersFieldsDto.SEX,
            UsersFieldsDto.CITY,
            UsersFieldsDto.PHOTO,
            UsersFieldsDto.PHOTO_50,
            UsersFieldsDto.PHOTO_100,
            UsersFieldsDto.PHOTO_200,
            UsersFieldsDto.PHOTO_400,
            UsersFieldsDto.PHOTO_BASE
        )

        val request = ApiRequest("users.get", CommonResponseParser(7))
        // Unlike getUsers, ids are sent as given, with no zero filtering and no skipping of an
        // empty list.
        request.addParam("user_ids", ids)
        request.addCommaSeparated(fields.map { it.value }, "fields")
        return toApiCommand(request)
            .toObservable(null)
            .map(mapper.value::mapUsers)
    }
}
