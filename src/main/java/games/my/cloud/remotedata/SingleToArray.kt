/*
 * Moshi JSON qualifier for fields; runtime retention lets Moshi find it reflectively when choosing
 * an adapter.
 */
package games.my.cloud.remotedata

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleToArray
