/*
 * Finds a device location for the Context in payload and falls back to
 * LocationFallback.DEFAULT_LOCATION. It tries Google Play services' fused provider first, then
 * each LocationManager provider. The fused lookup uses blockingConnect, so call blocks its thread
 * until the client connects. kind is not read by call.
 */
package app.support2

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.GoogleApiClient
import com.vk.location.LocationObservables
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.location.LocationServices
import geo.LocationFallback
import java.util.concurrent.Callable

/**
 * Looks up a last-known location and never returns null. (Kind 0, draining Firebase's stored
 * heartbeats into one compressed string, is firebase-common's own
 * `DefaultHeartBeatController.getHeartBeatsHeader`; nothing here asks for it.)
 */
class HeartbeatOrLocationCallable(@JvmField val kind: Int, @JvmField val payload: Any?) : Callable<Any?> {
    override fun call(): Any? {
                val context = payload as Context
                var location: Location? = null
                // payload must be a FragmentActivity, since it is cast to one; when location is
                // off, the whole lookup is skipped and the default is returned.
                val result = if (LocationObservables.isLocationEnabled(context as FragmentActivity)) {
                    // Read for its side effect of initialising the class, as before.
                    val playServicesVersion = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    // A status of 0 means Play services is usable; any other status goes straight
                    // to the LocationManager search.
                    if (GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, 12451000) == 0) {
                        val client = com.google.android.gms.common.api.GoogleApiClient.Builder(context).addApi(LocationServices.API).build()
                        // An exception from getLastLocation becomes null, and the finally
                        // disconnects the client whether the read returned or threw.
                        if (client.blockingConnect().isSuccess()) location = try {
                            LocationServices.FusedLocationApi.getLastLocation(client)
                        } catch (ignored: Exception) {
                            null
                        } finally {
                            client.disconnect()
                        }
                    }
                    if (location == null) {
                        // The string is the system location service name; a null manager leaves
                        // the result null, so the default is used.
                        val systemService = context.getSystemService("location") as LocationManager?
                        var lastKnownLocation: Location? = null
                        if (systemService != null) {
                            val allProviders = systemService.allProviders
                            if (allProviders != null) {
                                var bestAccuracy = Float.MAX_VALUE
                                var bestTime = 0L
                                for (provider in allProviders) {
                                    // A SecurityException from one provider, as when permission is
                                    // missing, is swallowed so the remaining providers are still
                                    // tried.
                                    try {
                                        val candidate = systemService.getLastKnownLocation(provider)
                                        if (candidate != null) {
                                            val accuracy = candidate.accuracy
                                            val time = candidate.time
                                            // The first non-null fix is always taken; a later one
                                            // replaces it only if it is both newer and more
                                            // accurate. For example, if the best fix has time 100
                                            // and accuracy 20, a fix with time 200 and accuracy 50
                                            // is newer but less accurate, so it is not used.
                                            if (lastKnownLocation == null || (time > bestTime && accuracy < bestAccuracy)) {
                                                lastKnownLocation = candidate
                                                bestTime = time
                                                bestAccuracy = accuracy
                                            }
                                        }
                                    } catch (ignored: SecurityException) {
                                    }
                                }
                            }
                        }
                        lastKnownLocation
                    } else location
                } else null
                return if (result == null) LocationFallback.DEFAULT_LOCATION else result
    }
}
