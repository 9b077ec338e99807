/*
 * Serves a cross-process Binder interface that hands silent-auth token info to a calling app and
 * refreshes this app's access token from a Bundle. getJalsaVelInfo first sends a start stats
 * event. It then checks that the named package belongs to the calling UID and that its first
 * signing certificate hashes to the supplied digest. After that it blocks on a credentials request
 * and turns each successful token into a JalsaVelInfo ordered by ttl. extendToken reads ids and
 * hashes from a Bundle and, when they name the signed-in user, blocks on a token extension and
 * passes the new token to VkClientAuthLib.
 */
package app.jalsavel

import android.app.Application
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Bundle
import android.os.RemoteException
import app.auth.AuthSilentTokenIndexed
import bridges.SuperappBridges
import stats.StatsEventSender
import com.vk.auth.main.VkClientAuthLib
import com.vk.dto.common.id.UserId
import com.vk.jalsavel.IJalsaVelInfoProvider
import com.vk.jalsavel.ProvidedAuthInfo
import com.vk.jalsavel.JalsaVelInfo
import com.vk.jalsavel.JalsaVelInfoUtils
import com.vk.jalsavel.host.JalsaVelService
import com.vk.stat.sak.scheme.DebugStatsEvent
import com.vk.superapp.api.core.SuperappApiCore
import org.json.JSONObject
import java.util.concurrent.TimeUnit

internal class JalsaVelInfoBinder(
    application: Application,
    private val packageManager: PackageManager
) :
    IJalsaVelInfoProvider.Stub() {
    init {
        // Registers this object under the descriptor so that a same-process queryLocalInterface
        // lookup for it returns this instance.
        attachInterface(this, "com.vk.jalsavel.IJalsaVelInfoProvider")
    }

    override fun getJalsaVelInfo(
        appId: Int,
        packageName: String?,
        digestHash: String?,
        uuid: String?,
        token: String?,
        clientDeviceId: String?,
        clientExternalDeviceId: String?
    ): List<JalsaVelInfo> {
        // Sent before any argument check, so rejected calls also produce a start event;
        // is_cold_start carries JalsaVelService.isLaunched.
        StatsEventSender(
            DebugStatsEvent(
                6, "superappkit_silent_auth_start", null,
                JSONObject().put("is_cold_start", JalsaVelService.isLaunched).toString()
            )
        ).send()

        // The hash comes from the package the caller names; if that package is not installed or
        // has no signatures, actualHash stays null and the digest comparison below rejects any
        // non-null digestHash.
        val installedPackages = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES)
        val installedPackage = installedPackages.firstOrNull { it.packageName == packageName }
        val signature = installedPackage?.signatures?.firstOrNull()
        val actualHash: String? = signature?.let {
            JalsaVelInfoUtils.signatureToSha(it)
        }
        if (appId == 0) throw RemoteException("appId should not be 0")
        if (packageName == null || digestHash == null || uuid == null) {
            throw RemoteException("None of the arguments (packageName, digestHash, uuid) should not be null")
        }
        // The caller's UID must own packageName, so a caller cannot present another app's package;
        // a null result from getPackagesForUid is also rejected.
        val callingUid = Binder.getCallingUid()
        val callingPackageNames = packageManager.getPackagesForUid(callingUid)
        if (callingPackageNames?.contains(packageName) != true)
            throw RemoteException("We can't recognize you")

        if (digestHash != actualHash) throw RemoteException("Invalid apk hash. Don't try to trick me ;)")

        val userId = SuperappBridges.authBridge.getAuthData().userId
        val infoList: List<JalsaVelInfo>
        // Past the checks, actualHash equals digestHash; when auth is not available the caller
        // gets an empty list rather than an error.
        if (actualHash != null && SuperappBridges.authBridge.isAuthAvailable) {
            val callTimestamp = System.currentTimeMillis()
            // Runs synchronously on the Binder thread; singleOrError fails unless exactly one
            // response arrives, and blockingGet rethrows any error to the caller.
            val tokenResponse = SuperappBridges.apiBridge.auth.authGetCredentialsMulti(
                appId = appId,
                packageName = packageName,
                timestamp = callTimestamp.toString(),
                digestHash = actualHash,
                clientDeviceId = clientDeviceId,
                externalDeviceId = clientExternalDeviceId
            ).singleOrError().blockingGet()

            val successTokens = tokenResponse.success
            val errors = tokenResponse.errors

            // User ids matching the tokens by index; while empty, the current account's id is used.
            val userIds = emptyList<UserId>().toMutableList()
            // Walks errors from the highest index down so that removing by index does not shift
            // entries still to be visited; an error only counts when no success token shares its
            // index.
            for (error in errors.reversed()) {
                if (successTokens.firstOrNull { it.index == error.index } == null) {
                    if (error.index in userIds.indices) userIds.removeAt(error.index)
                }
            }

            // Sorted by ttl ascending, with a null ttl first, then re-indexed by position; for
            // example, ttls 600 and 300 give index 0 to the 300 token and index 1 to the 600
            // token.
            val successTokensIndexedSortedByTtl = successTokens
                .sortedWith(compareBy<AuthSilentTokenIndexed> { it.token.ttl })
                .mapIndexed { index, indexed -> AuthSilentTokenIndexed(index, indexed.token) }

            infoList = successTokensIndexedSortedByTtl.map { (arrayIndex, response) ->
                val expiringTimestamp = response.ttl ?: 0
                // ttl is in seconds: ttl 3600 with callTimestamp 1000 gives 1000 + 3600000 =
                // 3601000 ms, and a zero or missing ttl gives -1.
                val callExpiringTimestamp = if (expiringTimestamp > 0) {
                    callTimestamp + TimeUnit.SECONDS.toMillis(expiringTimestamp.toLong())
                } else {
                    -1L
                }

                // Weight drops by the position in ttl order, so two tokens with weight 10 at
                // indices 0 and 1 become 10 and 9; a missing weight becomes 0.
                val weight = response.weight?.let { it - arrayIndex }
                JalsaVelInfo(
                    if (userIds.isEmpty()) userId else userIds[arrayIndex],
                    response.uuid ?: "",
                    response.token,
                    callExpiringTimestamp,
                    response.firstName,
                    response.photo50 ?: "",
                    response.photo100 ?: "",
                    response.photo200 ?: "",
                    response.lastName,
                    response.phone ?: "",
                    null,
                    weight ?: 0,
                    response.userHash ?: "",
                    SuperappApiCore.getApiConfig().appId
                )
            }
        } else {
            infoList = emptyList()
        }
        return infoList
    }

    override fun extendToken(bundle: Bundle?) {
        // If the uuid, hash or client_device_id string is missing, return@run makes the whole info
        // null and nothing is extended; a missing user_id reads as 0.
        val providedAuthInfo: ProvidedAuthInfo? = if (bundle != null) run {
            val userId = UserId(bundle.getLong("user_id"))
            ProvidedAuthInfo(
                userId = userId,
                uuid = bundle.getString("uuid") ?: return@run null,
                providedHash = bundle.getString("hash") ?: return@run null,
                clientDeviceId = bundle.getString("client_device_id") ?: return@run null,
                clientExternalDeviceId = bundle.getString("client_external_device_id")
            )
        } else {
            null
        }

        val authData = SuperappBridges.authBridge.getAuthData()
        val accessToken = SuperappBridges.authBridge.getAuthData().accessToken

        // Extension happens only for the account that is currently signed in, and only when that
        // account holds an access token.
        if (accessToken != null && providedAuthInfo != null && providedAuthInfo.userId == authData.userId) {
            // If the request completes without a value, blockingGet returns null and the apply
            // block is skipped.
            SuperappBridges.apiBridge.auth.extendTokenProvided(
                authAccessToken = accessToken,
                providedHash = providedAuthInfo.providedHash,
                providedUuid = providedAuthInfo.uuid,
                clientDeviceId = providedAuthInfo.clientDeviceId,
                clientExternalDeviceId = providedAuthInfo.clientExternalDeviceId
            ).singleElement().blockingGet()?.apply {
                // The refreshed token, secret and user id are stored together with the time they
                // were received.
                val timestamp = System.currentTimeMillis()
                val authAccessToken = this.accessToken
                val userId = this.userId
                VkClientAuthLib.updateAccessToken(this.secret, authAccessToken, userId, timestamp)
            }
        }
    }
}
