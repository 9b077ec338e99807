package games.my.cloud.feature_tariff

import android.content.res.Resources
import games.my.cloud.feature_tariff.adapters.TariffCardItem
import games.my.cloud.feature_tariff.adapters.TariffFeatureCardItem
import games.my.cloud.feature_tariff.adapters.TariffHourItem
import games.my.cloud.feature_tariff.picker.TariffHourUI
import games.my.cloud.repositories.tariff.RepoHourTariff
import games.my.cloud.repositories.tariff.RepoTariff
import games.my.cloud.userrepository.user.RepoCurrentTariff
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One shared instance, created on first use; SimpleDateFormat is not thread-safe.
 */
internal val viewDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.US) }

/**
 * Epoch millis as a day, e.g. "05.03.2024".
 */
fun Long.toDayString(): String = viewDateFormat.format(java.util.Date(this))

/**
 * Minutes as hours and minutes, e.g. 90 gives "1 h 30 min".
 */
fun Long.minutesToHumanTimeFormat(): String = "${this / 60} h ${this % 60} min"

/**
 * A plan card: each feature line is "text§hint"; the current plan cannot be bought again, and a
 * discount shows what it saves against the full price.
 */
fun List<RepoTariff>.toTariffViewItems(resources: Resources, current: RepoCurrentTariff?): List<TariffCardItem> = map { tariff ->
    val isCurrent = current?.planId?.isNotEmpty() == true && tariff.id.endsWith(".${current.planId}")
    TariffCardItem(
        tariff.id,
        tariff.title,
        tariff.features.map { line -> line.split("§").let { TariffFeatureCardItem(R.drawable.ic_thunder, it[0], it.getOrNull(1)) } },
        resources.getString(if (isCurrent) R.string.tariff_current_button else R.string.buy_tariff_button),
        !isCurrent,
        "",
        emptyList(),
        tariff.label,
        tariff.discount,
        tariff.discount?.toBigDecimalOrNull()?.let { discount -> tariff.price.toBigDecimalOrNull()?.minus(discount)?.toPlainString() },
        tariff.price,
        tariff.description,
    )
}

/**
 * The tab title of an hour package; the basic package is marked with a dot.
 */
fun RepoHourTariff.toTitles(resources: Resources) = TariffHourItem(
    resources.getQuantityString(R.plurals.tariff_hours, hours, hours), resources.getColor(R.color.tariff_hour_title, null), isBasic,
)

fun RepoHourTariff.toUI(resources: Resources) = TariffHourUI(
    resources.getString(R.string.tariff_hour_buy, hours),
    isBasic,
    resources.getString(R.string.tariff_price, discountPrice ?: price),
    price.takeIf { discountPrice != null },
    discountPrice?.toBigDecimalOrNull()?.let { discount -> price.toBigDecimalOrNull()?.minus(discount)?.toPlainString() },
    R.drawable.ic_thunder,
    if (isBasic) 1f else 0.6f,
)
