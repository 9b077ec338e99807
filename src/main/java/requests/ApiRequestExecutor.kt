package requests

import api.request.ApiCallOnSubscribe
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.core.ScriptBuilder
import com.vk.superapp.api.internal.CancellableTask
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs the kit's API commands as Rx streams. */
object ApiRequestExecutor {

    /**
     * Runs [command] on [manager] when subscribed, on [subscribeOn] (the io scheduler when none is
     * given); disposing interrupts it. A failed [persistent] call queues [persistentRequest] in the
     * persistent request queue, which sends it until the server takes it.
     */
    @JvmStatic
    fun <T : Any> toObservable(
        command: ApiCommand<T>,
        manager: VKApiManager,
        persistentRequest: ScriptBuilder?,
        subscribeOn: Scheduler?,
        method: String,
        persistent: Boolean
    ): Observable<T> =
        Observable.create(ApiCallOnSubscribe(command, manager, persistentRequest, CancellableTask(), method, persistent))
            .subscribeOn(subscribeOn ?: Schedulers.io())
}
