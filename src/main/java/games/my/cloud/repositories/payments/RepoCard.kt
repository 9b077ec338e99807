/*
 * Holds one payment card's id, expiration, end number, active flag and payment system.
 */
package games.my.cloud.repositories.payments

data class RepoCard(
    val id: String,
    val expiration: String,
    val endNumber: String,
    val isActive: Boolean,
    val paymentSystem: String
)
