/*
 * A suspending contract that reports whether the geo check passes.
 */
package promocode

interface CheckGeoRemoteDataSet {
    suspend fun checkGeo(): Boolean
}
