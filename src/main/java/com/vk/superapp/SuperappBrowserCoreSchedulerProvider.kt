/*
 * Wraps SuperappBrowserCore's shared executor as an RxJava Scheduler, so scheduled work runs on
 * that executor's threads.
 */
package com.vk.superapp

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object SuperappBrowserCoreSchedulerProvider : Function0<Scheduler> {
    override fun invoke(): Scheduler {
        return Schedulers.from(SuperappBrowserCore.executor())
    }
}
