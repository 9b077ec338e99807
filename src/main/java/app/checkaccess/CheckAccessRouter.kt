package app.checkaccess

/**
 * Opens the SMS code check of the signed-in user's access for the super-app token [satToken]:
 * in its own activity when [isFullscreen], else in the check-access sheet.
 */
interface CheckAccessRouter {
    fun openCheckAccess(satToken: String, phoneMask: String?, isFullscreen: Boolean, requestAccessFactor: Boolean)
}
