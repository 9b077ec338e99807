/*
 * Holds an AccountStore and a read-only session repository in public final fields, each assigned
 * once in the constructor with no null check.
 */
package accounts;

import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository;
import sessions.AccountStore;

public final class SessionDependencies {

    public final AccountStore coordinator;

    public final SessionReadOnlyRepository sessionRepository;

    public SessionDependencies(AccountStore coordinator, SessionReadOnlyRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
        this.coordinator = coordinator;
    }
}
