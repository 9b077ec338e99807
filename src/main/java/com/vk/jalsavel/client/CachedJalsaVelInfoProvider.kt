package com.vk.jalsavel.client

import com.vk.jalsavel.JalsaVelInfo
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.Executor

/**
 * A provider that keeps the last fetched infos, refreshes them in the background and can drop them.
 */
interface CachedJalsaVelInfoProvider : JalsaVelInfoProvider {

    val cachedInfos: List<JalsaVelInfo>?

    fun invalidateCache()

    fun fetchAsync(timeLimitMillis: Long, executor: Executor, completionListener: Function1<Boolean, Unit>?): Disposable
}
