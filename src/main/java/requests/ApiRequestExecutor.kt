package requests

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs the kit's API commands as Rx streams. */
object ApiRequestExecutor {

    /**
     * Runs [command] on [manager] when subscribed, on [subscribeOn] (the io scheduler when none is
     * given), and emits its result on [observeOn] when one is given. With [logErrors] a failure is
     * logged under [tag] before it is passed on.
     */
    @JvmStatic
    fun <T : Any> toObservable(
        command: ApiCommand<T>,
        manager: VKApiManager,
        subscribeOn: Scheduler?,
        observeOn: Scheduler?,
        tag: String,
        logErrors: Boolean
    ): Observable<T> {
        var observable = Observable.fromCallable { command.execute(manager) }
            .subscribeOn(subscribeOn ?: Schedulers.io())
        if (observeOn != null) observable = observable.observeOn(observeOn)
        if (logErrors) observable = observable.doOnError { VKCLogger.logErrorWithCause("[$tag] request failed", it) }
        return observable
    }
}
