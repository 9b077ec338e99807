package com.vk.auth.base

/** Base of the sign-in flows' result handlers (`BaseAuthObserver`). */
abstract class BaseAuthHandler
