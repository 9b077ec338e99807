/*
 * Returns the version number from ApiCall.getVersion() unchanged.
 */
package app.version

import app.text.ApiCall

object AppVersionProvider {
    fun getVersion(): Int {
        return ApiCall.getVersion()
    }
}
