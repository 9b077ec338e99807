package games.my.cloud.remotedata

/**
 * The server answered the rewarded-ad check with the ad network switched off.
 */
class IronsourceNotAvailableException : RuntimeException()
