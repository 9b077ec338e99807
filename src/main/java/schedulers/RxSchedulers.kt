package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The schedulers the sign-in code runs its work on: io for disk and uploads, network for API calls,
 * background for timers.
 */
object RxSchedulers {

    @JvmStatic
    val io: Scheduler = Schedulers.io()

    @JvmStatic
    val network: Scheduler = Schedulers.io()

    @JvmStatic
    val background: Scheduler = Schedulers.computation()
}
