/*
 * Maps the repository's active locally stored plans, in their order, to hour-tariff values.
 */
package games.my.cloud.repositories.tariff

class GetHourTariffsLambda(private val repository: TariffRepositoryImpl) {
    suspend operator fun invoke(): List<RepoHourTariff> {
        val plans = repository.localPlans.getActivePlans()
        return plans.map { it.cachedToRepoHour() }
    }
}
