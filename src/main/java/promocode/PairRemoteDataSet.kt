/*
 * A suspending contract that fetches an untyped result for a token and a package.
 */
package promocode

interface PairRemoteDataSet {
    suspend fun fetchPair(
        token: String,
        packageName: String
    ): Any
}
