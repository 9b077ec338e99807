package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A process-wide channel of screen results: each event reaches everyone subscribed at that moment.
 */
class EventSubject<T : Any> {
    private val subject = PublishSubject.create<T>()

    fun onNext(value: T) = subject.onNext(value)

    fun asObservable(): Observable<T> = subject.hide()

    /**
     * The next event alone.
     */
    fun hide(): Single<T> = subject.firstOrError()
}
