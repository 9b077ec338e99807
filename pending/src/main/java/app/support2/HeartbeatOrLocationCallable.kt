package app.support2

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.Base64OutputStream
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.GoogleApiClient
import com.vk.location.LocationObservables
import fused.LocationServicesApi
import geo.LocationFallback
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONObject
import playservices.PlayServicesAvailability
import playservices.PlayServicesInfo

/**
 * Kind 0 drains stored heartbeats into one compressed string. Any other kind looks up a last-known
 * location and never returns null.
 */
class HeartbeatOrLocationCallable(@JvmField val kind: Int, @JvmField val payload: Any?) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val receiver = payload as com.google.firebase.heartbeatinfo.a_2
                // Reading and clearing under one lock means a heartbeat stored in between cannot
                // be lost or returned twice.
                synchronized(receiver) {
                    val storage = receiver.a.get()
                    val list = storage.getHeartbeats()
                    storage.clearHeartbeats()
                    val jSONArray = JSONArray()
                    for (i in 0 until list.size) {
                        val CatalogBannerApproval = list[i] as HeartbeatEntry
                        val jSONObject = JSONObject()
                        jSONObject.put("agent", CatalogBannerApproval.userAgent())
                        jSONObject.put("dates", JSONArray(CatalogBannerApproval.dates()))
                        jSONArray.put(jSONObject)
                    }
                    val jSONObject2 = JSONObject()
                    jSONObject2.put("heartbeats", jSONArray)
                    jSONObject2.put("version", "2")
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // The gzip stream closes first and flushes its trailer into the Base64 stream,
                    // which then closes and writes its tail before the buffer is read.
                    Base64OutputStream(byteArrayOutputStream, 11).use { base64OutputStream ->
                        GZIPOutputStream(base64OutputStream).use { gZIPOutputStream ->
                            gZIPOutputStream.write(jSONObject2.toString().toByteArray(charset("UTF-8")))
                        }
                    }
                    // Base64 output is plain ASCII, so reading it back as UTF-8 loses nothing.
                    return byteArrayOutputStream.toString("UTF-8")
                }
            }
            else -> {
                val context = payload as Context
                var location: Location? = null
                // Payload must be a FragmentActivity, or this cast throws ClassCastException.
                val result = if (LocationObservables.isLocationEnabled(context as FragmentActivity)) {
                    // Read for its side effect of initialising the class, as before.
                    val playServicesVersion = PlayServicesInfo.versionCode
                    // The fused provider is tried only when this check returns 0. Otherwise
                    // location stays null and LocationManager is used.
                    if (PlayServicesAvailability.check(context, 12451000) == 0) {
                        val client = com.google.android.gms.common.api.GoogleApiClient.Builder(context).addApi(LocationServicesApi.API as com.google.android.gms.common.api.a_2).build()
                        // If the connection fails, location stays null and the platform lookup
                        // below runs.
                        if (client.blockingConnect().isSuccess()) location = try {
                            LocationServicesApi.fusedLocationApi.getLastLocation(client)
                        } catch (ignored: Exception) {
                            null
                        } finally {
                            // Runs whether getLastLocation returns or throws.
                            client.c()
                        }
                    }
                    if (location == null) {
                        val systemService = context.getSystemService("location") as LocationManager?
                        var lastKnownLocation: Location? = null
                        if (systemService != null) {
                            val allProviders = systemService.allProviders
                            if (allProviders != null) {
                                var bestAccuracy = Float.MAX_VALUE
                                var bestTime = 0L
                                for (provider in allProviders) {
                                    try {
                                        val candidate = systemService.getLastKnownLocation(provider)
                                        if (candidate != null) {
                                            val accuracy = candidate.accuracy
                                            val time = candidate.time
                                            // The first non-null fix is always taken. A later one
                                            // replaces it only if it is both newer and more
                                            // accurate. After (time 100, accuracy 50), (200, 30)
                                            // wins, but (300, 60) does not.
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
                // Null here means location is disabled or no provider had a fix. Callers get the
                // default instead.
                return if (result == null) LocationFallback.DEFAULT_LOCATION else result
            }
        }
    }
}
