/*
 * Single-flag settings value; data-class equality compares only the offerwall flag.
 */
package games.my.cloud.userrepository.user

data class UserSettings(
    val isOfferwallEnabled: Boolean
)
