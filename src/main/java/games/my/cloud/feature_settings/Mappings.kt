package games.my.cloud.feature_settings

import android.content.res.Resources
import games.my.cloud.adelegate.ADItem
import games.my.cloud.feature_settings.adelegates.PaymentHistoryDetailsItem
import games.my.cloud.feature_settings.adelegates.PaymentHistoryItem
import games.my.cloud.feature_settings.adelegates.PaymentPickerCardItem
import games.my.cloud.feature_settings.adelegates.ProfileSettingCopyItem
import games.my.cloud.feature_settings.adelegates.ProfileSettingItem
import games.my.cloud.feature_settings.adelegates.SessionsHistoryItem
import games.my.cloud.repositories.game_sessions.RepoGameSession
import games.my.cloud.repositories.payments.PaymentsRepository
import games.my.cloud.repositories.payments.RepoCard
import games.my.cloud.repositories.payments.RepoPayment
import games.my.cloud.repositories.payments.RepoPaymentDetails
import games.my.cloud.userrepository.user.UserProfileInfo
import games.my.cloud.userrepository.user.responseDateTimeFormat
import java.util.Date

/**
 * The partner's cards have their own icon; every other payment system shows the card icon.
 */
fun RepoCard.toPaymentTypeIcon(): Int =
    if (paymentSystem == PaymentsRepository.SBER) R.drawable.ic_payment_sber else R.drawable.credit_card

/**
 * Only the active card cannot be removed.
 */
fun RepoCard.toCardPickerItem(resources: Resources) = PaymentPickerCardItem(
    id, resources.getString(R.string.payment_card_name_template, endNumber), isActive, !isActive, toPaymentTypeIcon(),
)

fun RepoPayment.toPaymentViewItem(resources: Resources): ADItem = PaymentHistoryItem(
    id,
    name ?: resources.getString(R.string.payment_unknown_product),
    time?.let { viewDateTimeFormat.format(it) }.orEmpty(),
    amount?.let { resources.getString(R.string.payment_amount_template, it.toPlainString()) }.orEmpty(),
)

/**
 * One row per known value, in the order the details screen shows them.
 */
fun RepoPaymentDetails.toViewListItems(resources: Resources): List<ADItem> = listOfNotNull(
    productType?.let { PaymentHistoryDetailsItem(R.string.payment_details_product, it) },
    amount?.let { PaymentHistoryDetailsItem(R.string.payment_details_amount, resources.getString(R.string.payment_amount_template, it.toPlainString())) },
    created?.let { PaymentHistoryDetailsItem(R.string.payment_details_date, viewDateTimeFormat.format(it)) },
    cardNumber?.let { PaymentHistoryDetailsItem(R.string.payment_details_card, it) },
    promoCode?.let { PaymentHistoryDetailsItem(R.string.payment_details_promocode, it) },
    PaymentHistoryDetailsItem(R.string.payment_details_order, key ?: id),
)

/**
 * The id row can be copied; the others are shown as they are.
 */
fun UserProfileInfo.toSettingsItems(): List<ADItem> = listOf(
    ProfileSettingCopyItem(R.string.profile_id, id),
    ProfileSettingItem(R.string.profile_first_name, firstName),
    ProfileSettingItem(R.string.profile_last_name, lastName),
    ProfileSettingItem(R.string.profile_nickname, nickName),
    ProfileSettingItem(R.string.profile_email, email),
    ProfileSettingItem(R.string.profile_sex, sex),
)

private fun String?.toDate(): Date? = this?.let { value ->
    responseDateTimeFormat.firstNotNullOfOrNull { format -> runCatching { format.parse(value) }.getOrNull() }
}

/**
 * Start time as shown on screen and the session length in whole minutes; a session without both
 * times has no length.
 */
fun RepoGameSession.toSessionViewItem(resources: Resources): ADItem {
    val start = startTime.toDate()
    val finish = finishTime.toDate()
    val minutes = if (start != null && finish != null) (finish.time - start.time) / 60_000 else null
    return SessionsHistoryItem(
        id, name, start?.let { viewDateTimeFormat.format(it) }.orEmpty(),
        minutes?.let { resources.getString(R.string.session_duration_template, it) }.orEmpty(),
    )
}
