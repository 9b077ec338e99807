/*
 * Sets up session statistics. It builds a stat config from the API core config, the app info and
 * the device id, then registers a lifecycle gate whose start and stop actions each send a session
 * event. Each event is computed by SessionStatCallable on the io scheduler and delivered on the
 * Android main thread, where IgnoringObserver discards the result.
 */
package com.vk.superapp.stats

import android.app.Application
import com.vk.core.util.DeviceIdHelper
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.stat.sak.scheme.SchemeStatSak.TypeSakSessionsEventItem.Step
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import observers.IgnoringObserver
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import app.stat.SuperappStatConfig
import schedulers.RxSchedulers

class SessionStatInitializer(
    val appContext: Application,
    val appInfo: SuperappConfig.AppInfo
) : Runnable {

    override fun run() {

        val config = SuperappApiCore.config

        val sakStatConfig = SuperappStatConfig(
            config.sakVersion,
            appContext.packageName,
            appInfo.appVersion.toInt(),
            DeviceIdHelper.getDeviceId(appContext),
            SessionAccountProvider
        )

        AppLifecycleDispatcher.register(appContext)
        AppLifecycleDispatcher.addListener(ActivityLifecycleGate(
            startAction = {
                SingleObserveOn(
                    SingleFromCallable(
                        SessionStatCallable(
                            appContext,
                            Step.START_SESSION,
                            sakStatConfig
                        )
                    )
                        .subscribeOn(RxSchedulers.io),
                    AndroidSchedulers.mainThread()
                )
                    .subscribeWith(IgnoringObserver())
            },
            stopAction = {
                SingleObserveOn(
                    SingleFromCallable(
                        SessionStatCallable(
                            appContext,
                            Step.COMPLETE_SESSION,
                            sakStatConfig
                        )
                    )
                        .subscribeOn(RxSchedulers.io),
                    AndroidSchedulers.mainThread()
                )
                    .subscribeWith(IgnoringObserver())
            }
        ))
    }
}
