/*
 * Thirteen fixed constants in declaration order, with no fields or methods.
 */
package com.vk.auth.main

enum class JalsaVelSource { FAST_LOGIN, SILENT_LOGIN, INTERNAL, BY_LOGIN, BY_OAUTH, BY_EMAIL, BY_ECOSYSTEM_PUSH, ADDITIONAL_OAUTH, BY_PHONE, REGISTRATION, BUTTON, BY_PASSKEY, AUTOLOGIN }
