package com.vk.superapp.bridges

import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.WebOrderItem
import com.vk.superapp.api.internal.ApiRequest
import com.vk.superapp.api.internal.requests.app.AppOrder
import com.vk.superapp.api.internal.requests.app.ConfirmAppRequest
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

/**
 * The methods on mini apps themselves, asked off the main thread through [manager] and answered on
 * the main thread.
 */
class AppApi(private val manager: () -> VKApiManager = SuperappApiCore::getApiManager) {

    /** The action app [appId] suggests to its user at [url] (apps.getActionSuggestion). */
    fun needToShowAction(appId: Long, url: String): Observable<com.vk.superapp.api.internal.requests.app.AddActionSuggestion> =
        @Suppress("UNCHECKED_CAST")
        (callOffMain(manager, com.vk.superapp.api.internal.requests.app.GetActionSuggestion("apps.getActionSuggestion").apply {
            addLong(appId, "app_id")
            addString("url", url)
        } as ApiRequest<Any>) as Observable<com.vk.superapp.api.internal.requests.app.AddActionSuggestion>)

    /** Marks app [appId]'s suggestion [actionType] shown at [event] (apps.setActionShown). */
    fun setActionShown(appId: Long, event: com.vk.superapp.api.dto.app.AppLifecycleEvent, actionType: String): Observable<Boolean> =
        callOffMain(manager, JsonApiRequest("apps.setActionShown") { it.optInt("response") == 1 }.apply {
            addLong(appId, "app_id")
            addString("event", event.name.lowercase())
            addString("action", actionType)
        })

    /**
     * The app a link such as "https://<host>/app<id>" opens and the address to open it at
     * (apps.resolveByUrl: { app, embedded_url: { view_url, original_url }, group_id }).
     */
    fun resolveApp(url: String): Observable<com.vk.superapp.api.dto.app.ResolvingResult> =
        callOffMain(manager, JsonApiRequest("apps.resolveByUrl") {
            val response = it.getJSONObject("response")
            val embedded = response.getJSONObject("embedded_url")
            com.vk.superapp.api.dto.app.ResolvingResult(
                com.vk.superapp.api.dto.app.WebApiApplication.parse(response.getJSONObject("app")),
                com.vk.superapp.api.dto.app.WebAppEmbeddedUrl(embedded.getString("view_url"), embedded.optString("original_url").ifEmpty { null }),
                response.optLong("group_id")
            )
        }.apply { addString("url", url) })

    /** A call the app started: the link others join it by. */
    class StartedCall(val joinLink: String)

    /** Starts a call for app [appId] (apps.startCall). */
    fun startCall(appId: Long): Observable<StartedCall> {
        val request = object : ApiRequest<StartedCall>("apps.startCall") {
            override fun parseResponse(responseJson: JSONObject) =
                StartedCall(responseJson.getJSONObject("response").getString("join_link"))
        }.apply { addLong(appId, "app_id") }
        return callOffMain(manager, request)
    }

    /**
     * The preview of group [groupId]'s widget of [widgetType] that app [appId] made from [widgetCode]
     * (appWidgets.getWidgetPreview): the API's reply object.
     */
    fun getWidgetPreview(groupId: Long, appId: Long, widgetCode: String, widgetType: String): Observable<JSONObject> =
        callOffMain(manager, JsonApiRequest("appWidgets.getWidgetPreview") { it.getJSONObject("response") }.apply {
            addLong(groupId, "group_id")
            addLong(appId, "app_id")
            addString("code", widgetCode)
            addString("type", widgetType)
        })

    /** Lets app [appId] send the user notifications (apps.allowNotifications); true once the API has taken it. */
    fun allowNotifications(appId: Long): Observable<Boolean> =
        callOffMain(manager, JsonApiRequest("apps.allowNotifications") { it.optInt("response") == 1 }.apply { addLong(appId, "app_id") })

    /**
     * The order of [item] in app [appId] (orders.createOrder): made on the first ask, then, with
     * its [orderId], asked again until the server has it loaded.
     */
    fun createOrder(appId: Long, item: String, orderId: Int?): Observable<WebOrderItem> =
        callOffMain(manager, JsonApiRequest("orders.createOrder") { WebOrderItem(it.getJSONObject("response")) }.apply {
            addLong(appId, "app_id")
            addString("item", item)
            orderId?.let { addInt(it, "order_id") }
        })

    /**
     * The subscription to [item] of app [appId] (orders.createSubscription, the
     * twin of orders.createOrder): made on the first ask, then, with its [orderId], asked again until
     * the server has it loaded.
     */
    internal fun createSubscription(appId: Long, item: String, orderId: Int?): Observable<AppOrder> =
        callOffMain(manager, JsonApiRequest("orders.createSubscription") { AppOrder.AppOrderParser.parse(it.getJSONObject("response")) }.apply {
            addLong(appId, "app_id")
            addString("item", item)
            orderId?.let { addInt(it, "order_id") }
        })

    /** Sends [request] through the API manager on the calling thread and gives its result. */
    fun <T> execute(request: ApiRequest<T>): T = request.execute(manager())

    /**
     * Confirms order [orderId] of app [appId] with its [confirmHash] (orders.confirmOrder); a
     * ticked or cleared auto-buy box goes as auto_buy 1 or 0.
     */
    fun confirmOrder(appId: Long, orderId: Int, confirmHash: String, autoBuy: AutoBuyStatus): Observable<ConfirmResult> =
        callOffMain(manager, ConfirmAppRequest("orders.confirmOrder").apply {
            addLong(appId, "app_id")
            addInt(orderId, "order_id")
            addString("confirm_hash", confirmHash)
            if (autoBuy == AutoBuyStatus.CHECKED || autoBuy == AutoBuyStatus.UNCHECKED) {
                addInt(if (autoBuy == AutoBuyStatus.CHECKED) 1 else 0, "auto_buy")
            }
        })

    /** The user's friends, to pick whom an app's request goes to (friends.get with their names and photos). */
    fun getFriends(): Observable<List<profile.AppProfile>> =
        callOffMain(manager, JsonApiRequest("friends.get") { json ->
            val items = json.getJSONObject("response").getJSONArray("items")
            List(items.length()) { profile.AppProfile.fromJson(items.getJSONObject(it)) }
        }.apply { addString("fields", "sex,online,verified,photo_50,photo_100,photo_200") })

    /** The groups the user may add app [appId] to, each with whether they may (apps.getGroups). */
    fun getAppsGroups(appId: Long): Observable<List<com.vk.superapp.api.dto.app.AppsGroupsContainer>> =
        @Suppress("UNCHECKED_CAST")
        (callOffMain(manager, com.vk.superapp.api.internal.requests.app.GetAppsGroups("apps.getGroups").apply { addLong(appId, "app_id") } as ApiRequest<Any>)
            as Observable<List<com.vk.superapp.api.dto.app.AppsGroupsContainer>>)

    /** Sends app [appId]'s request [requestKey] to [userIds] (execute.appsSendRequests). */
    fun sendRequests(appId: Long, requestKey: String, userIds: List<com.vk.dto.common.id.UserId>): Observable<Boolean> =
        @Suppress("UNCHECKED_CAST")
        callOffMain(manager, com.vk.superapp.api.internal.requests.app.SendAppRequests(appId, requestKey, ArrayList(userIds)) as ApiRequest<Any>)
            .map { it == true }
}
