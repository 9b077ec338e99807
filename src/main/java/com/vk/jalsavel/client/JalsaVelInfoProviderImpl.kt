/*
 * Queries every trusted provider app in parallel over a bound service, merges the returned
 * accounts and asks providers to extend tokens. Both public calls list components first, which
 * stays empty until setVersionCode stores a non-zero value. They then fan out one task per
 * provider on the lazily created executor and wait on each future within the remaining time
 * budget. In the finally block they queue a background refresh on a single-thread scheduler.
 * setVersionCode, and for the query setApiVersion, must run before these calls to get any results.
 */
package com.vk.jalsavel.client

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import com.vk.jalsavel.IJalsaVelInfoProvider
import com.vk.jalsavel.JalsaVelInfo
import com.vk.jalsavel.JalsaVelInfoUtils
import com.vk.superapp.api.core.SuperappApiCore
import strings.ServiceCallback
import strings.WebRequestQueue
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class JalsaVelInfoProviderImpl(

    context: Context,
    internal val executorProvider: () -> ExecutorService

) : WebRequestQueue<IJalsaVelInfoProvider>(), JalsaVelInfoProvider {

    /**
     * Holds the application context so that a passed Activity is not retained by this long-lived
     * object.
     */
    override val context: Context = context.applicationContext

    override val action: String = "com.vk.jalsavel.action.GET_INFO"

    private val refreshTask: Runnable = Runnable {
            refreshNow()
        }

    /**
     * The executor is only created when the first provider task is submitted.
     */
    private val executor: Lazy<ExecutorService> = lazy {
            executorProvider.invoke()
        }

    /**
     * A single thread runs refreshes one after another.
     */
    private val scheduler: Lazy<ScheduledExecutorService> = lazy {
            Executors.newSingleThreadScheduledExecutor()
        }

    private val serviceSource = ProviderSource.PackageServiceSource(context)

    /**
     * 30 seconds, that is 30000 ms, the wait budget that extendAccessTokens passes to
     * computeTimeout.
     */
    private val timeout: Long = TimeUnit.SECONDS.toMillis(30)

    /**
     * Zero means unset; while it is zero, no components are listed and getJalsaVelInfos returns an
     * empty list.
     */
    private var versionCode: Int = 0

    private val refreshDisabled = false

    private var apiVersion: String? = null

    /**
     * The scheduled refresh that refreshNow or the next scheduleRefresh cancels.
     */
    private var pendingRefresh: ScheduledFuture<*>? = null

    override fun getServiceSource(): ProviderSource = serviceSource

    override fun setVersionCode(versionCode: Int) {
        this.versionCode = versionCode
    }

    override fun refreshIfNeeded() {
        if (refreshDisabled) {
            return
        }
        refreshNow()
    }

    /**
     * timestamp goes in the slot where extendAccessTokens passes its timeout, both to
     * bindProviderImpl and to computeTimeout.
     */
    override fun getJalsaVelInfos(timestamp: Long): List<JalsaVelInfo> {
        val versionCode = versionCode
        if (versionCode == 0) {
            return emptyList()
        }
        val timeStartMs = System.currentTimeMillis()
        val providers = getComponentNames()
        return try {
            withLock {
                    val tasks = providers.map { provider ->
                        executor.value
                            .submit(Callable<JalsaVelResult> {
                                // Each failure is returned as a result with no items instead of
                                // being thrown, so one failing provider does not lose the others'
                                // entries.
                                val target = bindProviderImpl(provider, timeStartMs, timestamp)
                                    ?: return@Callable JalsaVelResult(NullPointerException("Provider is null"))

                                val signature = context.packageManager
                                    .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                                    .signatures
                                    ?.firstOrNull()
                                    ?: return@Callable JalsaVelResult(NullPointerException("Signature is null"))

                                try {
                                    // Sends this app's version, package, signature SHA, a fresh
                                    // random UUID per call and the device ids.
                                    val items: List<JalsaVelInfo> = target.getJalsaVelInfo(
                                        this.versionCode,
                                        context.packageName,
                                        JalsaVelInfoUtils.signatureToSha(signature),
                                        UUID.randomUUID().toString(),
                                        apiVersion,
                                        SuperappApiCore.deviceId,
                                        SuperappApiCore.getApiConfig().externalDeviceId.value
                                    ).map { info ->
                                        info.copy(packageName = provider.packageName)
                                    }

                                    JalsaVelResult(items, null)
                                } catch (e: Exception) {
                                    JalsaVelResult(e)
                                }
                            })
                    }
                    val services = tasks.map {
                        // The budget is recomputed before each wait, so waiting on slow providers
                        // shrinks the time left for later futures.
                        val remainedTimeMs = computeTimeout(timeStartMs, timestamp)
                        try {
                            it.get(remainedTimeMs, TimeUnit.MILLISECONDS)
                        } catch (e: Exception) {
                            // A timed-out or failed wait becomes an error result, so stats still
                            // count every provider.
                            JalsaVelResult(e)
                        }
                    }
                    JalsaVelStats.reportStats(ArrayList(services))
                    JalsaVelInfoMerger.mergeAndDeduplicate(
                        ArrayList(services.map { it.infoItems }.flatten())
                    )
                }
        } finally {
            // Runs even when the query throws, postponing the next background refresh by
            // REFRESH_DELAY_MINUTES.
            scheduleRefresh()
        }
    }

    override fun setApiVersion(apiVersion: String) {
        this.apiVersion = apiVersion
    }

    override fun getTimeout(): Long = timeout

    override fun hasServices(): Boolean =
        serviceSource.listComponents(false)
            .isNotEmpty()

    override fun extendAccessTokens(extendAccessTokenDataItems: List<VkExtendAccessTokenData>) {
        val shouldRefresh = !refreshDisabled
        val providers = getComponentNames()
        val timestamp = System.currentTimeMillis()
        try {
            withLock {
                    // Only providers that have at least one matching item get a task; mapNotNull
                    // drops the rest.
                    val tasks = providers.mapNotNull { provider ->
                        extendAccessTokenDataItems.filter {
                            it.packageName == provider.packageName
                        }.takeIf {
                            it.isNotEmpty()
                        }?.let { items ->
                            executor.value.submit(Callable {
                                val target = bindProviderImpl(provider, timestamp, timeout)
                                if (target != null) {
                                    try {
                                        // Sends one extendToken call per item. An exception ends
                                        // the loop for this provider, while the other providers'
                                        // tasks still run.
                                        items.forEach {
                                            val userId = it.userId
                                            val uuid: String = it.uuid
                                            val hash: String = it.hash
                                            val deviceId = SuperappApiCore.deviceId
                                            val externalDeviceId = SuperappApiCore.getApiConfig().externalDeviceId.value
                                            val bundle = Bundle().apply {
                                                putLong("user_id", userId.value)
                                                putString("uuid", uuid)
                                                putString("hash", hash)
                                                putString("client_device_id", deviceId)
                                                putString("client_external_device_id", externalDeviceId)
                                            }
                                            target.extendToken(bundle)
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            })
                        }
                    }
                    tasks.forEach {
                        val remainedTimeMs = computeTimeout(timestamp, timeout)
                        try {
                            it.get(remainedTimeMs, TimeUnit.MILLISECONDS)
                        } catch (e: Exception) {
                        }
                    }
                }
        } finally {
            // refreshDisabled is false here, so a refresh starts at once instead of waiting two
            // minutes.
            if (shouldRefresh) {
                refreshNow()
            } else {
                scheduleRefresh()
            }
        }
    }

    override fun onServiceConnected(queryResult: ServiceCallback<IJalsaVelInfoProvider>?, binder: IBinder?) {
        // Wraps the raw binder in the AIDL proxy and stores it on the callback that asked for it.
        queryResult?.service = IJalsaVelInfoProvider.Stub.asInterface(binder)
    }

    private fun getComponentNames(): List<ComponentName> {
        val versionCode = versionCode
        if (versionCode == 0) {
            return emptyList()
        }
        return withLock {
            // Passes true, so an empty trusted-provider cache is loaded synchronously on the
            // calling thread.
            val newList = serviceSource.listComponents(true)
            newList.forEach {
                prefetch(it)
            }
            newList
        }
    }

    internal fun refreshNow() {
        // cancel(false) drops a refresh that has not started but does not interrupt one already
        // running.
        pendingRefresh?.cancel(false)
        scheduler.value.execute { refreshAll() }
    }

    @Synchronized
    private fun scheduleRefresh() {
        pendingRefresh?.cancel(false)
        pendingRefresh = scheduler.value
            .schedule(refreshTask, REFRESH_DELAY_MINUTES, TimeUnit.MINUTES)
    }

    /**
     * Outcome of one provider: its entries on success, or the exception with an empty list.
     */
    data class JalsaVelResult(
        val infoItems: List<JalsaVelInfo>,
        val exception: Exception?
    ) {
        constructor(exception: Exception?) : this(emptyList(), exception)
    }

    companion object {

        private const val REFRESH_DELAY_MINUTES = 2L
    }
}
