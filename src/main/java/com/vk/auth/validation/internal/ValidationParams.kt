package com.vk.auth.validation.internal

/** The data of the phone validation screen. */
class ValidationParams
