/*
 * Converts server profile responses to the cached UserEntity, and that entity on to the
 * repository's tariff and profile models. toUserCached parses the subscription end date against
 * two UTC formats, rewrites price strings and maps sex codes to Russian display labels.
 * toRepoUserTariff and toUserProfileInfo then read the stored entity and fill in empty strings
 * where fields are null.
 */
package games.my.cloud.userrepository.user

import games.my.cloud.remotedata.dto.TermsGetUrl
import games.my.cloud.remotedata.dto.UserProfileResponse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import entities.UserEntity

/**
 * Two UTC patterns, with and without milliseconds, are built once on first use and tried in list
 * order.
 */
val responseDateTimeFormat by lazy {
    listOf(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        },
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        },
    )
}

private fun String?.formatPriceString(): String? {
    // Example: "1490.00 руб." becomes "1490 ₽". Null stays null, so the caller's elvis chain falls
    // through to the next price.
    return this?.replace("руб.", "₽")?.replace(".00", "")
}

fun String?.sexToHuman(): String {
    // Accepts both full and one-letter codes. Null or any other value gets the not-specified
    // label.
    return when (this) {
        "male", "m" -> "Мужской"
        "female", "f" -> "Женский"
        "other" -> "Другой"
        else -> "Не указан"
    }
}

fun TermsGetUrl.toRepoTerms(): RepoTerms = RepoTerms(ru, url)

@Suppress("NOTHING_TO_INLINE")
inline fun UserEntity.toRepoUserTariff(): RepoCurrentTariff {
    val slug = subscribeSlug
    // Monthly means a non-empty slug that is neither "basic" nor contains "hour". For example,
    // "hour_10" gives false and "premium" gives true.
    val isMonthly = !(slug.isNullOrEmpty() || slug == "basic" || slug.contains("hour"))
    return RepoCurrentTariff(
        minutesBalance,
        minutesPlayed,
        isSubscriptionActive,
        planName.orEmpty(),
        subscribePrice,
        subscribedTill,
        slug.orEmpty(),
        isMonthly,
        overlimitId,
        isNightPlan,
        isPurchasablePlan,
        nextPlanDisplayName,
        nextPlanSlug,
        isSubscriptionProlongs,
    )
}

fun UserProfileResponse.toUserCached(): UserEntity? {
    // The "no_reg" error yields null instead of an entity.
    if (error == "no_reg") {
        return null
    }
    val subscribedDate = run {
        var result: Long? = null
        subscribedTill?.let { subscribed ->
            responseDateTimeFormat.forEach {
                try {
                    result = it.parse(subscribed)?.time
                } catch (e: Throwable) {
                }
            }
        }
        result
    }

    val username = username.orEmpty()
    val ping = ping?.toIntOrNull()
    val lostFrames = lostFrames?.toDoubleOrNull()?.roundToInt() // Округляем, приходит дробным с сервера.
    // Only the first overlimit id is kept; an empty or missing list gives null.
    val overlimitId = plan?.overlimits?.getOrNull(0)
    val planSlug = plan?.slug

    // isSubscriptionActive defaults to true and isTermsOutdated to false when absent. The price
    // comes from the next plan, else the prolongation discount, else the current plan. The night
    // and purchasable flags are true unless the params value is exactly 1, so a missing params
    // block counts as true.
    return UserEntity(
        id = username,
        name = name.orEmpty(),
        lostFrames = lostFrames,
        ping = ping,
        pkPlan = plan?.pk_plan,

        myGamesId = session?.userId?.toString().orEmpty(),
        avatarUrl = null,
        firstName = session?.firstName.orEmpty(),
        lastName = session?.lastName.orEmpty(),
        nickName = session?.nickname.orEmpty(),
        email = session?.email.orEmpty(),
        sex = session?.sex.sexToHuman(),

        minutesBalance = minutesBalance,
        minutesPlayed = minutesPlayed,
        isSubscriptionActive = isSubscriptionActive ?: true,
        planName = plan?.name.orEmpty(),
        subscribedTill = subscribedDate,

        subscribePrice = nextPlan?.price.formatPriceString()
            ?: plan?.prolongationDiscount?.price.formatPriceString()
            ?: plan?.price.formatPriceString(),
        subscribeSlug = planSlug,
        isTermsOutdated = isTermsOutdated ?: false,

        overlimitId = overlimitId,

        isNightPlan = plan?.params?.nonNightPlan != 1,
        isPurchasablePlan = plan?.params?.nonBuyPlan != 1,

        hasPlan = !(this.plan == null),
        nextPlanSlug = nextPlan?.slug,
        nextPlanDisplayName = nextPlan?.name,
        isSubscriptionProlongs = isSubscriptionProlongs,
    )
}

/**
 * Copies profile fields, substituting empty strings for null ones; the id is the myGamesId, not
 * the entity id.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun UserEntity.toUserProfileInfo(): UserProfileInfo = UserProfileInfo(
    id = myGamesId.orEmpty(),
    avatarUrl = avatarUrl,
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    nickName = nickName.orEmpty(),
    email = email.orEmpty(),
    sex = sex.orEmpty()
)
