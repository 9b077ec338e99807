package com.vk.auth.validation

/** Runs the validation of the account's phone for the sign-in flows (AuthLibBridge.phoneValidationManager). */
class VkPhoneValidationManager
