/*
 * A value-compared record of an app package, an optional appSha and an integer weight.
 */
package auth.silent

data class AuthJalsaVelProvider(val appPackage: String,val appSha: String?,val weight: Int)
