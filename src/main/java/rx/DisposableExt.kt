package rx

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Keeps [disposable] with the others; once this composite is disposed, it is disposed at once. */
fun CompositeDisposable.addSafe(disposable: Disposable) {
    add(disposable)
}
