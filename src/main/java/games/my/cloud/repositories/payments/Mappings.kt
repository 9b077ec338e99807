/*
 * Turns server payment and card replies, and stored card records, into repository models, and
 * repository cards back into stored records. A missing id or card text becomes an empty string,
 * and a missing isActive becomes false.
 */
package games.my.cloud.repositories.payments

import entities.CardRecord
import games.my.cloud.remotedata.dto.CardResponse
import games.my.cloud.remotedata.dto.PaymentResponse
import games.my.cloud.userrepository.user.responseDateTimeFormat
import java.util.Date

/**
 * The server's ISO time in UTC, with or without milliseconds; null when absent or unreadable.
 */
private fun String?.toDate(): Date? = this?.let { value ->
    responseDateTimeFormat.firstNotNullOfOrNull { format -> runCatching { format.parse(value) }.getOrNull() }
}

/**
 * The created time is tried against each format in turn. If it is absent or no format can read it,
 * the date is null and no error is thrown.
 */
fun PaymentResponse.toRepoPayment() = RepoPayment(id.orEmpty(), productType, created.toDate(), amount)

fun PaymentResponse.toRepoPaymentDetails() = RepoPaymentDetails(
    id.orEmpty(), productType, amount, created.toDate(), cardNumber, key, receiptUrl, promoCode,
)

fun CardResponse.toRepoCardItem() = RepoCard(
    id, expiration.orEmpty(), endNumber.orEmpty(), isActive ?: false, paymentSystem.orEmpty(),
)

fun CardRecord.localToRepoCard() = RepoCard(id, expiration, end, isActive, paymentSystem)

fun RepoCard.repoToLocalCard() = CardRecord(id, expiration, endNumber, isActive, paymentSystem)
