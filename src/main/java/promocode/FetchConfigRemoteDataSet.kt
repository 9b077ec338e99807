/*
 * A suspending contract that loads a DiscountResult for a token and a package name.
 */
package promocode

import discount.DiscountResult

interface FetchConfigRemoteDataSet {
    suspend fun fetchConfig(token: String, packageName: String): DiscountResult
}
