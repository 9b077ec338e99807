package com.vk.auth.multiaccount

import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import io.reactivex.rxjava3.core.Observable
import sessions.SessionComponent

/**
 * The signed-in accounts of the multi-account flow.
 */
class MultiAccountInteractor(
    private val sessionWriter: SessionComponent.SessionWriter,
    private val sessionRepository: SessionReadOnlyRepository,
) {
    /** The cached sessions at subscription. */
    fun observeAccounts(): Observable<List<*>> = Observable.fromCallable { sessionRepository.getCachedSessions() }
}
