package com.vk.auth.createvkemail

import com.vk.auth.base.AuthView

/** The sign-up's create-mailbox screen, as its presenter reports to it. */
interface CreateVkEmailView : AuthView {

    /** Puts [username] in the field (a suggestion picked). */
    fun setUsername(username: String)

    /** The field's focus, its error (null: none) and whether it is locked while the name is checked. */
    fun showInputStatus(status: InputStatus)

    /** The free names offered instead of a taken one; empty hides them. */
    fun showSuggestions(suggestions: List<SuggestItem>)
}
