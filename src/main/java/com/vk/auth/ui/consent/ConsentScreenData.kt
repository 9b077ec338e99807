package com.vk.auth.ui.consent

import auth.model.VkAuthAppScope
import io.reactivex.rxjava3.core.Observable

/** The consent screen's data: the apps a consent is asked for and the call that gives their scopes. */
class ConsentScreenData {

    /** An app of the consent list, shown by its [name]. */
    data class ConsentApp(val name: String)

    /** The exchange sign-in's call for the scopes the app asks for. */
    fun interface AuthVkExchangeCall {
        fun getAppScopes(): Observable<List<VkAuthAppScope>>
    }
}
