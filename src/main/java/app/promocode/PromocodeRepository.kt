/*
 * Contract for redeeming a promocode and receiving a typed outcome.
 */
package app.promocode

interface PromocodeRepository {
    suspend fun usePromocode(promocode: String): PromocodeResult
}
