package sessions

import accounts.AccountGroup
import com.vk.auth.multiaccount.MultiaccountModel
import com.vk.di.component.DiComponent
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository

/**
 * The signed-in sessions the kit keeps: reading them, and saving or removing one.
 */
interface SessionComponent : DiComponent {
    fun sessionRepository(): SessionReadOnlyRepository

    fun sessionWriter(): SessionWriter

    interface SessionWriter : AccountStore {
        fun saveSession(account: MultiaccountModel, isCurrent: Boolean)

        fun removeSession(session: AccountGroup.Account2)
    }
}
