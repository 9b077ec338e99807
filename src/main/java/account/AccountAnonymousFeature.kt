/*
 * Holds one anonymous-account feature: its name, on/off state and optional value.
 */
package account

data class AccountAnonymousFeature(
    val name: String,
    val enabled: Boolean,
    val value: String?
)
