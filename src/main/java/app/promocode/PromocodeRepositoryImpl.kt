/*
 * Redeems a promocode on the IO dispatcher. It reads the current auth token, sends it with the
 * code to the remote data set and maps the reply to a PromocodeResult. For a discount outside TV
 * builds, it stores the converted tariffs under the promocode before returning.
 */
package app.promocode

import games.my.cloud.repositories.BuildConfig
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.repositories.tariff.toCachedData
import games.my.cloud.userrepository.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import promocode.FetchConfigRemoteDataSet

internal class PromocodeRepositoryImpl(
    private val promoCodeRemoteDataSet: FetchConfigRemoteDataSet,
    private val authRepository: AuthRepository,
    private val tariffRepository: TariffRepository
) : PromocodeRepository {
    override suspend fun usePromocode(promocode: String): PromocodeResult = withContext(Dispatchers.IO) {
        val tokenInfo = authRepository.authToken
        try {
            val result = promoCodeRemoteDataSet.fetchConfig(tokenInfo, promocode).toPromocodeResult()
            // Discounted tariffs are cached for the promocode, except on TV builds
            if (result is PromocodeResult.Discount && !BuildConfig.IS_TV) {
                val tariffPlans = result.listTariffResponse
                    .mapNotNull { it.toCachedData() }
                tariffRepository.storeTariffs(promocode, tariffPlans)
            }
            result
        } catch (e: IllegalStateException) {
            PromocodeResult.Empty
        }
    }
}
