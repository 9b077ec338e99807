package entities

/**
 * The row of the users table: the signed-in user's profile and plan.
 */
class UserEntity(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val lostFrames: Int?,
    @JvmField val ping: Int?,
    @JvmField val pkPlan: String?,
    @JvmField val myGamesId: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val firstName: String?,
    @JvmField val lastName: String?,
    @JvmField val nickName: String?,
    @JvmField val email: String?,
    @JvmField val sex: String?,
    @JvmField val minutesBalance: Long?,
    @JvmField val minutesPlayed: Long?,
    @JvmField val isSubscriptionActive: Boolean,
    @JvmField val planName: String?,
    @JvmField val subscribedTill: Long?,
    @JvmField val subscribePrice: String?,
    @JvmField val subscribeSlug: String?,
    @JvmField val isTermsOutdated: Boolean,
    @JvmField val overlimitId: Int?,
    @JvmField val isNightPlan: Boolean,
    @JvmField val isPurchasablePlan: Boolean,
    @JvmField val hasPlan: Boolean,
    @JvmField val nextPlanSlug: String?,
    @JvmField val nextPlanDisplayName: String?,
    @JvmField val isSubscriptionProlongs: Boolean?,
)
