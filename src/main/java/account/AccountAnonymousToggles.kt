/*
 * Groups a versioned list of anonymous-account feature toggles.
 */
package account

data class AccountAnonymousToggles(
    val version: Int,
    val toggles: List<AccountAnonymousFeature>
)
