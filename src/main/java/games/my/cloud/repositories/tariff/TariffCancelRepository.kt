/*
 * Declares operations to load cancellation info, check whether a tariff can be cancelled, read the
 * reason and discount, and submit a cancellation with its cause details.
 */
package games.my.cloud.repositories.tariff

interface TariffCancelRepository {

    /**
     * Result of querying cancellation discount availability.
     */
    data class CancellationDiscount(
        val status: Int,
        val percent: Int?,
    )

    suspend fun fetchCancellationInfo()

    fun canCancel(): Boolean?

    suspend fun getCancelReason(): String?

    suspend fun getCancellationDiscount(): CancellationDiscount

    suspend fun cancelTariff(
        cause: Int,
        subcause: Int?,
        email: String?,
        game: String?,
        gameSession: Long?,
        message: String?,
        cancelResult: Boolean,
    )

    /**
     * Values for CancellationDiscount.status: not available, available, or activated before.
     */
    companion object {
        const val DISCOUNT_NOT_AVAILABLE = 0
        const val DISCOUNT_AVAILABLE = 1
        const val DISCOUNT_WAS_ACTIVATED_BEFORE = 2
    }
}
