package com.vk.superapp.base.js.bridge

/**
 * A sign-in failure reported to the page.
 */
class AuthError
