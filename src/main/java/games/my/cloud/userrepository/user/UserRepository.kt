package games.my.cloud.userrepository.user

import banner.BannerData
import kotlinx.coroutines.flow.Flow

/**
 * Доступ к данным пользователя.
 * Регистрация.
 */
interface UserRepository {
    suspend fun getCurrentTariffData(): RepoCurrentTariff?
    suspend fun getLastSessionQuality(): LastSessionQuality

    /**
     * Terms to be displayed to a current user.
     */
    suspend fun getRepoTerms(): List<RepoTerms>
    suspend fun shouldShowCustomMessage(): Boolean

    suspend fun getBanners(): BannerData?
    suspend fun getUserProfileInfo(): UserProfileInfo
    suspend fun isTermsOutdated(): Boolean
    suspend fun isUserRegistered(): Boolean
    suspend fun isDomru(): Boolean
    suspend fun loadUser()

    suspend fun getSettings(): UserSettings

    /**
     * Запустить процесс создания пользователя
     */
    suspend fun registerUser(force: Boolean = false, onComplete: (() -> Unit)? = null)

    suspend fun deviceIdSent(): Boolean

    /**
     * Save partner from referral id to be used later while register user.
     */
    fun setPendingReferral(value: String)

    fun getPendingReferral(): String

    /**
     * Удалить пользователя.
     */
    suspend fun logOut()

    /**
     * Check actual geo.
     */
    suspend fun checkGeo(): Boolean

    /**
     * Emits true whenever a user is stored and false once it is cleared.
     */
    val userExistsFlow: Flow<Boolean>

    suspend fun getUserPlanId(): String?

    suspend fun getCurrentServerLoad(): ServerLoad?

    suspend fun isPaidPlan(): Boolean

    suspend fun hasActiveTariff(): Boolean

    /**
     * True when the stored user has minutes left to play, such as those a watched ad grants.
     */
    suspend fun hasReward(): Boolean

    /**
     * True when the stored user's plan renews by itself, so a payment falls due on its next date.
     */
    suspend fun isPromoEligible(): Boolean

    /**
     * The signed-in user's id: the one a link set, else the stored profile's.
     */
    suspend fun getUserId(): String?

    fun setUserId(id: String)

    /**
     * Partner identifiers compared against referral or partner values.
     */
    companion object {
        const val YANDEX_PARTNER = "yandex"
        const val SBER_PARTNER = "sber"
        const val DOMRU_PARTNER = "domru"
    }
}
