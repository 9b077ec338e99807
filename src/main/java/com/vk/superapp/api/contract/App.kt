/*
 * Builds the requests of the apps contract. Each method fills an ApiRequest or a
 * ResponseObjectRequest with its parameters, turns it into an Observable with toObservable(null),
 * and maps the reply with one of this package's function objects. getActionMenuBanner alone
 * narrows its stream to a Single with singleOrError. Each App instance holds a lazily built
 * AppsMapper, which AppItemsListMapper reads.
 */
package com.vk.superapp.api.contract

import requests.toApiCommand
import api.ResponseParser
import api.RootReplyParser
import app.init.SuperAppModule
import app.apps.dto.CheckInviteFriendResponse
import com.vk.api.generated.apps.dto.AppsActionBannerDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.contract.mappers.AppsMapper
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.api.internal.requests.app.ResponseObjectRequest
import parsers.InviteFriendParser
import vk.billing.BillingPurchaseHandler

class DefaultSuperappApi {

    /**
     * Контракт "apps.*"
     */
    class App {
        /**
         * AppMapperFactory builds this on the first read of value; Kotlin's default lazy is
         * synchronized, so all readers share one AppsMapper.
         */
        @JvmField
        val mapper: Lazy<AppsMapper>

        constructor() {
            lazy(AppsListMapperFactory)
            mapper = lazy(AppMapperFactory)
        }

        /**
         * "apps.getActionMenuBanner"
         */
        fun getActionMenuBanner(appId: Long) = (
            (
                toApiCommand(
                    ApiRequest<AppsActionBannerDto>("apps.getActionMenuBanner", SuperAppModule(8) as ResponseParser<AppsActionBannerDto>).apply {
                        // appId goes through toInt, so only its low 32 bits are sent; the same
                        // holds for every appId converted this way below.
                        addIntInRange("app_id", appId.toInt(), 0)
                    }
                ).toObservable(null)
            ).singleOrError()
        ).map(ActionBannerMapper)

        /**
         * appWidgets.getWidgetPreview
         */
        fun getWidgetPreview(groupId: Long, appId: Long, code: String?, type: String?) = ResponseObjectRequest(
            "appWidgets.getWidgetPreview"
        ).apply {
            params["group_id"] = groupId.toString()
            params["app_id"] = appId.toString()
            // code and type may be null and are handed to putParam as they are, while the two ids
            // are always set as strings.
            putParam("code", code)
            putParam("type", type)
        }.toObservable(null)

        /**
         * "apps.addToGroup"
         */
        fun addToGroup(appId: Long, groupId: Long, sendPush: Boolean) = (
            toApiCommand(
                ApiRequest<BaseBoolIntDto>("apps.addToGroup", RootReplyParser(BaseBoolIntDto::class.java)).apply {
                    addIntInRange("app_id", appId.toInt(), 0)
                    // The group id is wrapped in a UserId for addUserId, unlike the plain strings
                    // that getWidgetPreview puts in params.
                    addUserId("group_id", UserId(groupId), 1L)
                    addBoolean("should_send_push", sendPush)
                }
            ).toObservable(null)
        ).map(IsYesChecker)

        /**
         * "apps.checkInviteFriend"
         */
        fun checkInviteFriend(appId: Long, userId: UserId?) = (
            toApiCommand(
                ApiRequest<CheckInviteFriendResponse>("apps.checkInviteFriend", BillingPurchaseHandler(8) as ResponseParser<CheckInviteFriendResponse>).apply {
                    addUserId("user_id", userId, 0L)
                    addIntInRange("app_id", appId.toInt(), 1)
                }
            ).toObservable(null)
        ).map(ImageNameMapper)

        /**
         * "apps.checkAllowedScopes"
         */
        fun checkAllowedScopes(appId: Long, scopes: List<String?>) = ResponseObjectRequest(
            "apps.checkAllowedScopes"
        ).apply {
            params["app_id"] = appId.toString()
            // joinToString writes null entries as the text null, so ["a", null] gives a,null, and
            // an empty list gives an empty string.
            putParam("scopes", scopes.joinToString(","))
        }.toObservable(null)

        /**
         * "apps.inviteFriend"
         */
        fun inviteFriend(appId: Long, userId: UserId, requestKey: String?) = (
            toApiCommand(
                ApiRequest<BaseBoolIntDto>("apps.inviteFriend", InviteFriendParser(5)).apply {
                    addUserId("user_id", userId, 0L)
                    addIntInRange("app_id", appId.toInt(), 1)
                    // With no key, the request_key parameter is left out entirely rather than sent
                    // empty.
                    if (requestKey != null) {
                        addParam("request_key", requestKey)
                    }
                }
            ).toObservable(null)
        ).map(IsYesFlagMapper)
    }
}
