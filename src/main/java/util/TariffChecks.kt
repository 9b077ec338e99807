package util

import games.my.cloud.userrepository.user.RepoCurrentTariff

/**
 * A plan is chosen and its subscription is running.
 */
fun RepoCurrentTariff.isAvailableSubscription(): Boolean = planId.isNotEmpty() && isActiveSubscription
