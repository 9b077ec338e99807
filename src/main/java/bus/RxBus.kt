package bus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The process-wide event bus: what is posted reaches everyone subscribed to events() at that moment.
 */
class RxBus private constructor() {
    private val subject = PublishSubject.create<Any>()

    fun post(event: Any) = subject.onNext(event)

    fun events(): Observable<Any> = subject.hide()

    companion object {
        @JvmStatic
        val instance = RxBus()
    }
}
