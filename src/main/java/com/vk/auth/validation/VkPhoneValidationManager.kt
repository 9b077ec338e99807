package com.vk.auth.validation

/**
 * Runs the phone validation the sign-in screens ask for.
 */
class VkPhoneValidationManager
