package com.vk.superapp.api.contract

import requests.toApiCommand
import android.support.v4.media.a_2
import app.init.SuperAppModule
import app.apps.dto.CheckInviteFriendResponse
import vk.billing.BillingPurchaseHandler
import com.vk.api.generated.apps.dto.AppsActionBannerDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.auth.enteremail.binding.FunctionAdapter
import com.vk.auth.satauth.Function1Adapter
import com.vk.auth.satauth.Function1PredicateAdapter
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.contract.mappers.AppsMapper
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.api.internal.requests.app.ResponseObjectRequest
import io.reactivex.rxjava3.internal.operators.observable.E_2
import io.reactivex.rxjava3.internal.operators.observable.L
import io.reactivex.rxjava3.internal.operators.single.s_2
import parsers.InviteFriendParser
import requests.MethodRequest

class DefaultSuperappApi {

    /**
     * Контракт "apps.*"
     */
    class App {
        @JvmField
        val mapper: Lazy<AppsMapper>

        constructor() {
            lazy(AppsListMapperFactory)
            // The AppsMapper is built on the first read of mapper.value, not in this constructor.
            mapper = lazy(AppMapperFactory)
        }

        /**
         * "apps.getActionMenuBanner"
         */
        fun getActionMenuBanner(appId: Long) = s_2(
            L(
                toApiCommand(
                    ApiRequest<AppsActionBannerDto>("apps.getActionMenuBanner", SuperAppModule(8)).apply {
                        // appId is narrowed with toInt, so ids above Int.MAX_VALUE wrap around to
                        // other values.
                        addIntInRange("app_id", appId.toInt(), 0)
                    }
                ).toObservable(null)
            ),
            Function1Adapter(ActionBannerMapper, 1)
        )

        /**
         * appWidgets.getWidgetPreview
         */
        fun getWidgetPreview(groupId: Long, appId: Long, code: String?, type: String?) = ResponseObjectRequest(
            "appWidgets.getWidgetPreview"
        ).apply {
            // Here both ids are sent as decimal strings and keep their full Long range, unlike the
            // addIntInRange calls.
            params["group_id"] = groupId.toString()
            params["app_id"] = appId.toString()
            putParam("code", code)
            putParam("type", type)
        }.toObservable(null)

        /**
         * "apps.addToGroup"
         */
        fun addToGroup(appId: Long, groupId: Long, sendPush: Boolean) = E_2(
            toApiCommand(
                ApiRequest<BaseBoolIntDto>("apps.addToGroup", a_2(5)).apply {
                    addIntInRange("app_id", appId.toInt(), 0)
                    // group_id goes through UserId, so it is not narrowed to Int like app_id.
                    addUserId("group_id", UserId(groupId), 1L)
                    addBoolean("should_send_push", sendPush)
                }
            ).toObservable(null),
            ContractFunctionAdapter(IsYesChecker, 0)
        )

        /**
         * "apps.checkInviteFriend"
         */
        fun checkInviteFriend(appId: Long, userId: UserId?) = E_2(
            toApiCommand(
                ApiRequest<CheckInviteFriendResponse>("apps.checkInviteFriend", BillingPurchaseHandler(8)).apply {
                    addUserId("user_id", userId, 0L)
                    addIntInRange("app_id", appId.toInt(), 1)
                }
            ).toObservable(null),
            Function1PredicateAdapter(ImageNameMapper, 2)
        )

        /**
         * "apps.checkAllowedScopes"
         */
        fun checkAllowedScopes(appId: Long, scopes: List<String?>) = MethodRequest(
            "apps.checkAllowedScopes", 1
        ).apply {
            params["app_id"] = appId.toString()
            // Scopes are comma-joined. A null element is sent as the text "null", and an empty
            // list sends an empty string.
            putParam("scopes", scopes.joinToString(","))
        }.toObservable(null)

        /**
         * "apps.inviteFriend"
         */
        fun inviteFriend(appId: Long, userId: UserId, requestKey: String?) = E_2(
            toApiCommand(
                ApiRequest<BaseBoolIntDto>("apps.inviteFriend", InviteFriendParser(5)).apply {
                    addUserId("user_id", userId, 0L)
                    addIntInRange("app_id", appId.toInt(), 1)
                    // request_key is added only when a key is given; otherwise the request has no
                    // such parameter.
                    if (requestKey != null) {
                        addStringParam("request_key", requestKey)
                    }
                }
            ).toObservable(null),
            FunctionAdapter(IsYesFlagMapper, 3)
        )
    }
}
