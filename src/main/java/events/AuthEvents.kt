package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The sign-in screens' events, heard by whoever observes them from then on. */
object AuthEvents {

    private val subject = PublishSubject.create<AuthEvent>()

    fun observe(): Observable<AuthEvent> = subject

    fun send(event: AuthEvent) = subject.onNext(event)
}
