/*
 * Holds one payment's details; every field except id is nullable, so callers must handle absent
 * values.
 */
package games.my.cloud.repositories.payments

import java.math.BigDecimal
import java.util.Date

data class RepoPaymentDetails(
    val id: String,
    val productType: String?,
    val amount: BigDecimal?,
    val created: Date?,
    val cardNumber: String?,
    val key: String?,
    val receiptUrl: String?,
    val promoCode: String?
)
