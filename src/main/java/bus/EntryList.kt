package bus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A bus of entries: each subscriber gets the entries posted after it subscribed.
 */
class EntryList<T : Any> : Observable<T>() {

    private val subject = PublishSubject.create<T>().toSerialized()

    fun post(entry: T) = subject.onNext(entry)

    /** The entries of [type] posted from now on. */
    fun <R : T> getStream(type: Class<R>): Observable<R> = ofType(type)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
