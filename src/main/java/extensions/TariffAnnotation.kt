package extensions

import games.my.cloud.repositories.tariff.RepoTariff

/**
 * The plans entry gets a badge while any plan carries a discount.
 */
fun hasTariffAnnotation(tariffs: List<RepoTariff>): Boolean = tariffs.any { !it.discount.isNullOrEmpty() }
