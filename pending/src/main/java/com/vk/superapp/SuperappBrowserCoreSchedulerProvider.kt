package com.vk.superapp

import io.reactivex.rxjava3.core.Scheduler
import rx.RxSchedulers

/**
 * Wraps the same shared executor, so it inherits the requirement that settings be assigned.
 */
object SuperappBrowserCoreSchedulerProvider : Function0<Scheduler> {
    override fun invoke(): Scheduler {
        return RxSchedulers.fromExecutor(SuperappBrowserCore.executor())
    }
}
