/*
 * Carries the tariff view built by toRepoUserTariff: minute balances, plan name and slug, next
 * payment, and flags for monthly, night-time and purchasable plans.
 */
package games.my.cloud.userrepository.user

data class RepoCurrentTariff(
    val minutesLeft: Long?,
    val minutesPlayed: Long?,
    val isActiveSubscription: Boolean,
    val currentPlanName: String,
    val nextPaymentAmount: String?,
    val nextPaymentDate: Long?,
    val planId: String,
    val isMonthlyPlan: Boolean,
    val overlimitId: Int?,
    val hasNightTime: Boolean,
    val isPurchasablePlan: Boolean,
    val nextPlanDisplayName: String?,
    val nextPlanSlug: String?,
    val isSubscriptionProlongs: Boolean?,
)
