/*
 * Result of picking an account: a given migration user, or cancellation.
 */
package com.vk.auth.ui.odnoklassniki

internal sealed class OdnoklassnikiChoice {
    class UserSelected(val user: MigrationUser) : OdnoklassnikiChoice()
    object Cancelled : OdnoklassnikiChoice()
}
