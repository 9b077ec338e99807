package config

/**
 * Stand-in of the extended sign-in SDK's settings (the SDK is not part of the app): the defaults,
 * which the app does not change.
 */
class SdkConfig
