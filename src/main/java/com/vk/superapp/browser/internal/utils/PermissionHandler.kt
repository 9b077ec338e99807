/*
 * Keeps the set of granted permission keys for one app id. Construction loads the app's permission
 * info once when the id is positive. loadAppInfo caches the result and replaces the set with the
 * server's list. checkPermission and refreshPermissions only add keys to the set. Subscriptions
 * are kept in a CompositeDisposable.
 */
package com.vk.superapp.browser.internal.utils

import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.base.js.bridge.VkUiPermissionsHandler
import com.vk.superapp.core.utils.WebLogger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import bridges.SuperappBridges

class PermissionHandler(
    private val appId: Long
) : VkUiPermissionsHandler {
    private val disposables = CompositeDisposable()
    val grantedPermissions = hashSetOf<String>()
    private var app: AppPermissions? = null

    init {
        // Ids of zero or below skip loading, so the set starts empty.
        if (appId > 0) {
            loadAppInfo()
                .subscribe({}, WebLogger::logThrowable)
                .let(disposables::add)
        }
    }

    override fun checkPermission(permission: VkUiPermissionsHandler.Permissions): Observable<Boolean> {
        return SuperappBridges.getApiBridge().permission.requestPermission(appId, permission.key)
            .doOnNext {
                grantedPermissions.add(permission.key)
            }
    }

    private fun loadAppInfo(): Observable<AppPermissions> {
        // A cached result returns early, before doOnNext is attached, so a repeat call neither
        // clears nor refills grantedPermissions.
        val data = app?.let {
            Observable.just(it)
        }
        if (data != null) return data

        // Для аккаунта, заблокированного приложения и без авторизации права не запрашиваются
        return when (appId) {
            VkUiAppIds.APP_ID_ACCOUNT.id, VkUiAppIds.APP_ID_BLOCKED.id ->
                Observable.just(AppPermissions(null, null, emptyList(), emptyList()))
            else -> {
                if (SuperappBridges.getAuthBridge().isAuthorized()) {
                    SuperappBridges.getApiBridge().permission.getPermissions(appId)
                } else {
                    Observable.just(AppPermissions(null, null, emptyList(), emptyList()))
                }
            }
        }.doOnNext {
            app = it
            // Clearing first makes the server list replace the set, dropping keys added earlier by
            // checkPermission.
            grantedPermissions.clear()
            grantedPermissions.addAll(it.grantedPermissions)
        }
    }


    /**
     * Only adds keys, so keys the server no longer grants stay in the set.
     */
    fun refreshPermissions() {
        loadAppInfo()
            .subscribe({ info ->
                info.vkConnectPermissions?.map { perm -> perm.name }?.let { permissions ->
                    val keys = VkUiPermissionsHandler.Permissions.values()
                        .map { perm -> perm.key }
                    // Keeps only names that match a known Permissions key; any other name is
                    // ignored.
                    val elements = permissions.filter { keys.contains(it) }
                    grantedPermissions.addAll(elements)
                }
            }, WebLogger::logThrowable)
            .let(disposables::add)
    }

}
