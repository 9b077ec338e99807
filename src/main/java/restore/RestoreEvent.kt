package restore

import com.vk.auth.restore.RestoreNavValue

/** A request to the sign-in router to open the account restore. */
sealed class RestoreEvent {

    /** Restore of the account [login] names, from the screen [restoreNavValue]; [sid] the validation it continues. */
    class RestoreLoginEvent(
        val login: String?,
        val sid: String?,
        val restoreNavValue: RestoreNavValue
    ) : RestoreEvent()
}
